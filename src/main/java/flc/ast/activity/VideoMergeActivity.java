/*
 * Lets the user build an ordered list of clips, starting from sVideoPath, add more through the
 * video picker, delete or swap entries, merge them into one file and save it. listShow is the
 * single list the adapter shows, the player steps through and the merge receives. playPosition
 * indexes into that list, and isCreate records whether mSavePath holds a merge of its current
 * contents. Every change to the list resets playPosition to 0 and clears isCreate, so saving
 * requires a fresh merge. The completion listener advances through the clips in a loop.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.VideoOperation;
import flc.ast.adapter.MergeAdapter;
import flc.ast.databinding.ActivityVideoMergeBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import videoprovider.VideoTaskProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import videotask.VideoTaskCallback;

import videotaskimpl.VideoTaskImpl;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import stem.zhushou.chaoxu.R;

public class VideoMergeActivity extends BaseAc<ActivityVideoMergeBinding> {
    /**
     * Path of a clip to add. It is read when the screen opens and again after each OK result from
     * the picker.
     */
    public static String sVideoPath;

    private MergeAdapter mMergeAdapter;
    /**
     * Clip paths in merge order. The same list object is given to the adapter and to mergeVideos.
     */
    private List<String> listShow;
    /**
     * Merged output that save copies. It is empty until a merge succeeds.
     */
    private String mSavePath = "";
    /**
     * Index into listShow of the clip now playing. Resetting it to 0 on every list change keeps it
     * in range.
     */
    private int playPosition = 0;
    /**
     * Saving is allowed only after a merge of the current clip list has succeeded.
     */
    private boolean isCreate = false;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivAdd) {
            SelVideoActivity.sOperation = VideoOperation.VIDEO_MERGE;
            // Sets the picker's static mode flags before launching it. Request code 200 is matched
            // in onActivityResult.
            SelVideoActivity.isAgain = true;
            startActivityForResult(new Intent(mContext, SelVideoActivity.class), 200);
        } else if (id == R.id.ivPlay) {
            startPlay();
        } else if (id == R.id.videoView) {
            pausePlay();
        } else if (id == R.id.ivStart) {
            merge();
        } else if (id == R.id.ivSave) {
            if (mDataBinding.videoView.isPlaying()) {
                pausePlay();
            }
            if (isCreate) {
                save();
            } else {
                ToastUtils.showShort(R.string.video_merge);
            }
        }
    }

    private void merge() {
        // A merge needs at least two clips.
        if (listShow.size() < 2) {
            ToastUtils.showShort(R.string.please_sel_two_video);
            return;
        }
        if (mDataBinding.videoView.isPlaying()) {
            pausePlay();
        }
        ((VideoTaskImpl) VideoTaskProvider.INSTANCE).mergeVideos(listShow, new VideoTaskCallback() {
            @Override
            public void onSuccess(String path) {
                dismissDialog();
                // mSavePath now matches the current list, so saving is allowed. The preview
                // restarts at the first source clip.
                isCreate = true;
                mSavePath = path;
                playPosition = 0;
                setPlayer();
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.split_def);
            }

            @Override
            public void onProgress(int percent) {
                showDialog(getString(R.string.split_ing));
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_merge;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        listShow = new ArrayList<>();
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.videoView.setOnClickListener(this);
        mDataBinding.ivStart.setOnClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);

        mDataBinding.rvVideo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mMergeAdapter = new MergeAdapter();
        mDataBinding.rvVideo.setAdapter(mMergeAdapter);
        mMergeAdapter.addChildClickViewIds(R.id.ivImage, R.id.ivDel, R.id.ivSwap);
        mMergeAdapter.setOnItemClickListener(this);
        mMergeAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        listShow.clear();
        listShow.add(sVideoPath);
        mMergeAdapter.setList(listShow);
        mMergeAdapter.swapPosition = 0;
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Wraps from the last clip back to the first, so the list plays in a loop. With a
                // single clip, that clip replays.
                if (playPosition == listShow.size() - 1) {
                    playPosition = 0;
                } else {
                    playPosition++;
                }
                setPlayer();
            }
        });
        setPlayer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            // The new choice, read from sVideoPath, is appended to the end, so the previous merge
            // no longer matches the list.
            listShow.add(sVideoPath);
            mMergeAdapter.setList(listShow);
            mMergeAdapter.swapPosition = listShow.size() - 1;
            isCreate = false;
            playPosition = 0;
            setPlayer();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.ivImage) {
            // Tapping a thumbnail toggles delPosition between its index and -1. Only the adapter
            // is redrawn; the list and playback are left alone.
            if (position == mMergeAdapter.delPosition) {
                mMergeAdapter.delPosition = -1;
            } else {
                mMergeAdapter.delPosition = position;
            }
            mMergeAdapter.notifyDataSetChanged();
            return;
        } else if (id == R.id.ivDel) {
            // The last clip cannot be removed, so listShow never becomes empty and setPlayer
            // always has a clip.
            if (listShow.size() == 1) {
                ToastUtils.showShort(R.string.split_tip_text);
                return;
            } else {
                listShow.remove(position);
                mMergeAdapter.setList(listShow);
                mMergeAdapter.swapPosition = listShow.size() - 1;
            }
        } else if (id == R.id.ivSwap) {
            // Swaps the clip with the one after it, which needs position + 1 to be below
            // listShow.size().
            Collections.swap(listShow, position, position + 1);
            mMergeAdapter.setList(listShow);
        } else {
            return;
        }
        // Any change to the list restarts playback from the first clip, so playPosition stays
        // within range, and asks for a new merge before saving.
        isCreate = false;
        playPosition = 0;
        setPlayer();
    }

    /**
     * Copies the merged file to the public gallery in the background, then closes this screen and
     * any open picker.
     */
    private void save() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) throws Throwable {
                emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, mSavePath));
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_sys_gallery_tip);
                com.blankj.utilcode.util.ActivityUtils.finishActivity(SelVideoActivity.class);
                finish();
            }
        });
    }

    /**
     * Loads the clip at playPosition and starts it. playPosition must be a valid index into
     * listShow.
     */
    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(listShow.get(playPosition));
        mDataBinding.videoView.seekTo(1);
        startPlay();
    }

    private void startPlay() {
        mDataBinding.videoView.start();
        mDataBinding.ivPlay.setVisibility(View.GONE);
    }

    private void pausePlay() {
        mDataBinding.videoView.pause();
        mDataBinding.ivPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pausePlay();
    }
}
