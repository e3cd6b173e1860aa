/*
 * Previews the video at sVideoPath in a VideoView, lets the user mark one of three rotation angles
 * and toggle a flip, and runs the shared video editor's rotate on that source. The choices live in
 * mAngle and isFlip. The output path lives in mSavePath, which stays empty until a rotate
 * succeeds, and saving is refused until then. A successful rotate switches the preview to the
 * output file. Saving copies that file to public storage from doBackground, then opens
 * SelVideoActivity and closes this screen.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoRotateBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import videoedit.EditCallback;
import videoeditor.VideoEditorHolder;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import stem.zhushou.chaoxu.R;

public class VideoRotateActivity extends BaseAc<ActivityVideoRotateBinding> {

    /**
     * Path of the source video; it must be assigned before this screen starts, since initView
     * plays it and every rotate reads it.
     */
    public static String sVideoPath;

    private String mSavePath = "";

    /**
     * Rotation in degrees, 0 while no angle marker is shown; it is set only through selItem.
     */
    private int mAngle;

    /**
     * Flipped by each ivFlip click, and the llFlip marker is kept in step with it.
     */
    private boolean isFlip;

    @Override
    public int onCreate() {
        return R.layout.activity_video_rotate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pausePlay();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.videoView.setVideoPath(sVideoPath);
        // Seeks to 1 ms before playing; the completion listener below rewinds to the same point.
        mDataBinding.videoView.seekTo(1);
        startPlay();
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // At the end, playback rewinds to 1 ms and pauses, which shows the play button
                // again.
                mediaPlayer.seekTo(1);
                pausePlay();
            }
        });

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.videoView.setOnClickListener(this);
        mDataBinding.ivStart.setOnClickListener(this);
        mDataBinding.iv90.setOnClickListener(this);
        mDataBinding.iv180.setOnClickListener(this);
        mDataBinding.iv270.setOnClickListener(this);
        mDataBinding.ivFlip.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // Back is handled here at once; every other registered click is passed to the base class
        // onClick.
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPlay:
                startPlay();
                break;
            case R.id.videoView:
                pausePlay();
                break;
            case R.id.ivStart:
                setRotate();
                break;
            case R.id.iv90:
                selItem(0);
                break;
            case R.id.iv180:
                selItem(1);
                break;
            case R.id.iv270:
                selItem(2);
                break;
            case R.id.ivFlip:
                isFlip = !isFlip;
                mDataBinding.llFlip.setVisibility(isFlip ? View.VISIBLE : View.INVISIBLE);
                break;
            case R.id.ivSave:
                // Playback is paused before either the tip or the save.
                if (mDataBinding.videoView.isPlaying()) {
                    pausePlay();
                }
                // mSavePath is empty until setRotate succeeds, so pressing save before any rotate
                // only shows a tip.
                if (TextUtils.isEmpty(mSavePath)) {
                    ToastUtils.showShort(R.string.ve_edit_first_tip);
                    return;
                }
                save();
                break;
        }
    }

    private void startPlay() {
        mDataBinding.videoView.start();
        mDataBinding.ivPlay.setVisibility(View.GONE);
    }

    private void pausePlay() {
        mDataBinding.videoView.pause();
        mDataBinding.ivPlay.setVisibility(View.VISIBLE);
    }

    private void selItem(int position) {
        // All three markers are hidden first so at most one is visible; positions 0, 1 and 2 show
        // the 90, 180 and 270 markers.
        initSel();
        switch (position) {
            case 0:
                mDataBinding.ll90.setVisibility(View.VISIBLE);
                break;
            case 1:
                mDataBinding.ll180.setVisibility(View.VISIBLE);
                break;
            case 2:
                mDataBinding.ll270.setVisibility(View.VISIBLE);
                break;
        }
        // The angle is read back from the markers, e.g. selItem(1) shows ll180, so getRotateAngle
        // returns 180.
        mAngle = getRotateAngle();
    }

    private void initSel() {
        mDataBinding.ll90.setVisibility(View.INVISIBLE);
        mDataBinding.ll180.setVisibility(View.INVISIBLE);
        mDataBinding.ll270.setVisibility(View.INVISIBLE);
    }

    // The angle follows whichever selection marker is currently shown
    private int getRotateAngle() {
        if (mDataBinding.ll90.getVisibility() == View.VISIBLE) {
            return 90;
        } else if (mDataBinding.ll180.getVisibility() == View.VISIBLE) {
            return 180;
        } else if (mDataBinding.ll270.getVisibility() == View.VISIBLE) {
            return 270;
        }
        // Reached only when no marker is visible, as before the first selection.
        return 0;
    }

    private void setRotate() {
        // A job needs a nonzero angle or a flip; 0 degrees with no flip would change nothing.
        if (mAngle == 0 && !isFlip) {
            ToastUtils.showShort(R.string.ve_sel_angle_flip_tip);
            return;
        }

        showDialog(getString(R.string.ve_handle_percent_format, "0%"));
        // The rotate always starts from sVideoPath rather than the last output, so choosing 90
        // twice gives a 90-degree result, not 180.
        VideoEditorHolder.editor.rotate(sVideoPath, mAngle, isFlip, new EditCallback() {
            @Override
            public void onSuccess(String videoPath) {
                dismissDialog();
                mSavePath = videoPath;
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                startPlay();
            }

            @Override
            public void onProgress(int progress) {
                // Each update shows the dialog again with new text, e.g. progress 42 fills the
                // format with "42%".
                showDialog(getString(R.string.ve_handle_percent_format, progress + "%"));
            }

            @Override
            public void onFail(String msg) {
                dismissDialog();
                // Falls back to the fixed failure text when the editor gives an empty message.
                ToastUtils.showShort(TextUtils.isEmpty(msg) ? getString(R.string.ve_video_rotate_fail_tip) : msg);
            }
        });
    }

    private void save() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> e) {
                // The copy happens inside doBackground, and its Uri is emitted to accept.
                e.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, mSavePath));
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_sys_gallery_tip);
                // After the copy, the user returns to SelVideoActivity and this screen finishes.
                ActivityUtils.startActivity(SelVideoActivity.class);
                finish();
            }
        });
    }
}
