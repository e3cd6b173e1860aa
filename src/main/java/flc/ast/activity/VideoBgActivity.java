/*
 * Lets the user pick a background colour for the video at sVideoPath, render it with EpEditor into
 * a new file, preview the result and save it to the public gallery. Picking a colour only records
 * mSelBg. Tapping ivStart renders when that colour differs from mUsedBg, replays when it matches,
 * and reloads the source when nothing is picked. isAddBg gates ivSave, and start and pause go
 * through startPlay and pausePlay so the play button stays in step with the video.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.BgAdapter;
import flc.ast.databinding.ActivityVideoBgBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

import stem.zhushou.chaoxu.R;

public class VideoBgActivity extends BaseAc<ActivityVideoBgBinding> {

    /**
     * Static hand-off from the caller, read in initView and in each render, so it must be set
     * before the activity starts.
     */
    public static String sVideoPath;

    /**
     * Output of the latest render; reassigned at the start of every addBg, so after a failure it
     * names the failed output.
     */
    private String mSavePath = "";
    /**
     * Colour of the render last started, whether running or finished; cleared when that render
     * fails.
     */
    private String mUsedBg = "";
    /**
     * Colour highlighted in the list; empty only until the first pick, because every list item is
     * a non-empty colour string.
     */
    private String mSelBg = "";
    private BgAdapter mBgAdapter;
    /**
     * Set when a render succeeds, cleared when one fails or the source is reloaded; ivSave refuses
     * to save while it is false.
     */
    private boolean isAddBg = false;

    @Override
    public void onItemClickCallback(
            @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mSelBg = mBgAdapter.getItem(position);
        // Only a change of index redraws the list to move the highlight; tapping the current item
        // again just reassigns mSelBg.
        if (mBgAdapter.selectedIndex != position) {
            mBgAdapter.selectedIndex = position;
            mBgAdapter.notifyDataSetChanged();
        }
    }

    private void addBg() {
        if (mDataBinding.videoView.isPlaying()) {
            pausePlay();
        }
        // The text is filled with a percent number and a literal "%" argument, starting at 0;
        // onProgress replaces it as rendering advances.
        showDialog(getString(R.string.add_bg_loading, 0, "%"));
        mSavePath = WorkPathUtil.generateVideoFilePath(sVideoPath);
        // Renders the colour as a 360 by 360 background into mSavePath; each listener method posts
        // its work through runOnUiThread because it touches views.
        EpEditor.insertBgColor(sVideoPath, 360, 360, mUsedBg, mSavePath, new OnEditorListener() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        // The preview switches to the rendered file and restarts from 1 ms.
                        mDataBinding.videoView.setVideoPath(mSavePath);
                        mDataBinding.videoView.seekTo(1);
                        startPlay();
                        isAddBg = true;
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.add_bg_fail);
                        dismissDialog();
                        // mSavePath now names the failed output, so save must stay blocked.
                        isAddBg = false;
                        mUsedBg = "";
                    }
                });
            }

            @Override
            public void onProgress(float progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A progress of 0.456, for example, shows as 45, since the product is
                        // truncated by the int cast.
                        showDialog(getString(R.string.add_bg_loading, (int) (progress * 100), "%"));
                    }
                });
            }
        });
    }

    private void save() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // The copy to public storage runs in the background; accept then closes the dialog
                // and ignores the returned Uri.
                emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, mSavePath));
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_sys_gallery_tip);
                // SelVideoActivity is closed along with this screen, so back does not return to
                // the video picker after saving.
                com.blankj.utilcode.util.ActivityUtils.finishActivity(SelVideoActivity.class);
                finish();
            }
        });
    }

    /**
     * Playback and the visibility of the play button always change together. Use these two methods
     * rather than calling start or pause directly.
     */
    private void startPlay() {
        mDataBinding.videoView.start();
        mDataBinding.ivPlay.setVisibility(View.GONE);
    }

    private void pausePlay() {
        mDataBinding.videoView.pause();
        mDataBinding.ivPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_bg;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1);
        mDataBinding.videoView.setVideoPath(sVideoPath);
        mDataBinding.videoView.seekTo(1);
        startPlay();
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end the video is rewound to 1 ms and paused, so the play button reappears
                // for a replay.
                mp.seekTo(1);
                pausePlay();
            }
        });

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.videoView.setOnClickListener(this);
        mDataBinding.ivStart.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mBgAdapter = new BgAdapter();
        mDataBinding.rvList.setAdapter(mBgAdapter);
        mBgAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<String> colors = new ArrayList<>();
        colors.add("#FFFFFF");
        colors.add("#000000");
        colors.add("#FF7A7A");
        colors.add("#FFCA7B");
        colors.add("#F7FF84");
        colors.add("#95D764");
        colors.add("#FFA8A8");
        colors.add("#51FFB0");
        colors.add("#6DF9FF");
        colors.add("#446AFF");
        colors.add("#A362FF");
        colors.add("#E661FF");
        colors.add("#00A27F");
        colors.add("#FF5555");
        mBgAdapter.setList(colors);
    }

    @Override
    public void onClick(View v) {
        // Back is handled directly with no fast-click filter; every other registered view goes to
        // the base class handler.
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPlay:
                startPlay();
                break;
            case R.id.ivSave:
                // The pause happens before the isAddBg check, so tapping save without a render
                // still stops playback.
                if (mDataBinding.videoView.isPlaying()) {
                    pausePlay();
                }
                if (!isAddBg) {
                    ToastUtils.showShort(R.string.select_bg_tips);
                    return;
                }
                save();
                break;
            case R.id.ivStart:
                // No colour picked yet: reload the original video, mark it as not rendered and
                // prompt for a colour.
                if (TextUtils.isEmpty(mSelBg)) {
                    mDataBinding.videoView.setVideoPath(sVideoPath);
                    mDataBinding.videoView.seekTo(1);
                    startPlay();
                    isAddBg = false;
                    ToastUtils.showShort(R.string.select_bg_tips);
                } else if (mUsedBg.equals(mSelBg)) {
                    // Replays what videoView already holds, with no new encoding.
                    mDataBinding.videoView.seekTo(1);
                    startPlay();
                } else {
                    // Recorded before rendering starts, so a repeat tap with the same colour takes
                    // the replay branch; a failed render clears it, so the colour can be retried.
                    mUsedBg = mSelBg;
                    addBg();
                }
                break;
            case R.id.videoView:
                // Tapping the video surface pauses it; playback resumes through ivPlay.
                pausePlay();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pausePlay();
    }
}
