/*
 * Lets the user shrink one video, named by the static sVideoPath, by scaling its frame size and
 * bitrate with two sliders, then save the result to the public gallery. initView starts the
 * preview and records the frame size the first time the player prepares. initData reads the source
 * bitrate on a background task. A tap on the compress button waits only for the frame size, then
 * passes the scaled size and the chosen bitrate to the shared video task instance. That instance's
 * callbacks drive a progress dialog and, on success, switch the preview to the output file, which
 * is what saving later copies.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoCompressBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import videoprovider.VideoTaskProvider;

import videotask.VideoTaskCallback;

import videotaskimpl.VideoTaskImpl;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.basic.utils.RxUtil;

import stem.zhushou.chaoxu.R;

public class VideoCompressActivity extends BaseAc<ActivityVideoCompressBinding> {

    /**
     * Slider maximum for both seek bars. Progress 0..90 plus 10 gives the 10%..100% shown in the
     * labels.
     */
    private static final int MAX_PROGRESS = 90;
    /**
     * Path of the source video. It must be set before this screen starts, because initView,
     * initData and every compression read it.
     */
    public static String sVideoPath;
    /**
     * Fraction of the original width and height to keep, taken from the resolution slider. It
     * stays 1, the full size, until the slider is dragged.
     */
    private float mResolutionScale = 1;
    /**
     * Source bitrate read from the metadata. It stays 0 if the metadata came back null.
     */
    private int mOriVideoBitrate;
    /**
     * Bitrate passed to compression. It starts equal to the source bitrate and then becomes the
     * slider fraction of it; for example 0.5 of 2,000,000 gives 1,000,000.
     */
    private int mVideoBitrate;
    /**
     * Both are -1 until the player first prepares. The compress button tests width against -1 to
     * know whether the size is ready.
     */
    private int mVideoOriWidth = -1, mVideoOriHeight = -1;

    /**
     * Output of the last successful compression. It is null until then, and it is the file that
     * save copies.
     */
    private String mResultPath;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivPlay:
                startPlay();
                break;
            case R.id.videoView:
                pausePlay();
                break;
            case R.id.tvStartCompress:
                // The size is known once playback has prepared; until then a tap does nothing.
                if (mVideoOriWidth == -1) {
                    break;
                }
                pausePlay();
                // The width and height passed below are the original size times the scale,
                // truncated, for example 1920x1080 at 0.5 gives 960x540.
                showDialog(getString(R.string.ve_handle_percent_format, "0%"));
                ((VideoTaskImpl) VideoTaskProvider.INSTANCE).compressVideo(sVideoPath, (int) (mVideoOriWidth * mResolutionScale), (int) (mVideoOriHeight * mResolutionScale), mVideoBitrate, new VideoTaskCallback() {
                    @Override
                    public void onSuccess(String path) {
                        dismissDialog();
                        mResultPath = path;
                        // The preview switches to the output so the user can judge it before
                        // saving. Seeking to 1 ms puts a frame on screen before playback starts.
                        mDataBinding.videoView.setVideoPath(path);
                        mDataBinding.videoView.seekTo(1);
                        startPlay();
                    }

                    @Override
                    public void onError(String msg) {
                        dismissDialog();
                        // An empty error message falls back to the generic compression-failure
                        // text.
                        ToastUtils.showShort(TextUtils.isEmpty(msg) ? getString(R.string.ve_compress_fail_tip) : msg);
                    }

                    @Override
                    public void onProgress(int percent) {
                        // Each progress report calls showDialog again with the new percentage.
                        showDialog(getString(R.string.ve_handle_percent_format, percent + "%"));
                    }
                });
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSave) {
            pausePlay();
            // Like the other editors, saving needs an edit first (mResultPath is null until then).
            if (TextUtils.isEmpty(mResultPath)) {
                ToastUtils.showShort(R.string.ve_edit_first_tip);
                return;
            }
            save();
        }
    }

    /**
     * Copies the compressed file from private storage to the public gallery inside an RxUtil
     * background task, then confirms and closes the screen. It is only reached once mResultPath is
     * set.
     */
    private void save() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) throws Throwable {
                emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, mResultPath));
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_sys_gallery_tip);
                finish();
            }
        });
    }

    /**
     * Starts the preview and hides the play icon. pausePlay does the reverse, so the icon shows
     * only while paused.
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
        return R.layout.activity_video_compress;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.videoView.setVideoPath(sVideoPath);
        mDataBinding.videoView.seekTo(1);
        startPlay();

        // At the end of the clip the player goes back to 1 ms and pauses, so the play icon appears
        // and the next start replays from the beginning.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.seekTo(1);
                pausePlay();
            }
        });

        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Only the first prepare is recorded. After a compression the preview plays the
                // smaller output, and keeping the first values stops the next compression from
                // scaling an already scaled size.
                if (mVideoOriWidth == -1) {
                    mVideoOriWidth = mp.getVideoWidth();
                    mVideoOriHeight = mp.getVideoHeight();
                }
            }
        });

        // Both sliders start full, which matches a scale of 1 and the full source bitrate.
        mDataBinding.sbResolution.setMax(MAX_PROGRESS);
        mDataBinding.sbResolution.setProgress(MAX_PROGRESS);
        mDataBinding.sbResolution.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the values; changes made from code are ignored.
                if (!fromUser) {
                    return;
                }
                float startVal = 0.1f, endVal = 1f;
                // The helper maps progress 0..90 onto the 0.1..1 range passed in. For example,
                // progress 40 shows 50% in the label.
                mResolutionScale = ProgressConvertUtil.progress2value(progress, startVal, endVal, MAX_PROGRESS);
                mDataBinding.tvResolution.setText(progress + 10 + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        mDataBinding.sbBitrate.setMax(MAX_PROGRESS);
        mDataBinding.sbBitrate.setProgress(MAX_PROGRESS);
        mDataBinding.sbBitrate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                float startVal = 0.1f, endVal = 1f;
                float progressVal = ProgressConvertUtil.progress2value(progress, startVal, endVal, MAX_PROGRESS);
                // The result is truncated to an int. While mOriVideoBitrate is still 0 it stays 0.
                mVideoBitrate = (int) (progressVal * mOriVideoBitrate);
                mDataBinding.tvBitrate.setText(progress + 10 + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mDataBinding.setClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<MediaMetadataInfo>() {
            @Override
            public void doBackground(ObservableEmitter<MediaMetadataInfo> emitter) {
                emitter.onNext(MediaUtil.getMediaMetadataInfo(sVideoPath));
            }

            @Override
            public void accept(MediaMetadataInfo mediaMetadataInfo) {
                if (mediaMetadataInfo != null) {
                    // Both fields start at the source bitrate, so compressing without touching the
                    // bitrate slider keeps that bitrate.
                    mOriVideoBitrate = mVideoBitrate = mediaMetadataInfo.getBitrate();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pauses the preview when the screen is destroyed.
        pausePlay();
    }

}
