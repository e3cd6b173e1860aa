/*
 * Lets the user crop a video by dragging a crop box over the preview, possibly several times in a
 * row, and save the final result. The prepared listener records the pixel size of whatever file is
 * playing. getCropValueInfo turns the crop box corners into an offset and size within that file,
 * and the start button sends them to the shared video task instance. Each successful crop becomes
 * both the input for the next crop and the file that save copies. A layout listener keeps the crop
 * box margins in step with the video view.
 */
package flc.ast.activity;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoCropBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import videoprovider.VideoTaskProvider;

import videotask.VideoTaskCallback;

import videotaskimpl.VideoTaskImpl;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import stem.zhushou.chaoxu.R;

public class VideoCropActivity extends BaseAc<ActivityVideoCropBinding> {

    /**
     * Source video path. It must be set before this screen starts.
     */
    public static String sVideoPath;

    /** The size of the file being played: the source, then each crop result. */
    private int mVideoOriWidth = -1, mVideoOriHeight = -1;
    /**
     * Last crop output. It is null until the first success; after that it is the input for the
     * next crop and the file that save copies.
     */
    private String resultPath;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.videoView:
                // Tapping the video toggles between playing and paused.
                if (mDataBinding.videoView.isPlaying()) {
                    pausePlay();
                } else {
                    startPlay();
                }
                break;
            case R.id.ivStart:
                // The size is known once playback has prepared; until then a tap does nothing.
                if (mVideoOriWidth == -1) {
                    break;
                }
                pausePlay();
                showDialog(getString(R.string.ve_handle_percent_format, "0%"));
                Rect rect = getCropValueInfo();
                // the rect holds x/y in left/top and width/height in right/bottom
                ((VideoTaskImpl) VideoTaskProvider.INSTANCE).cropVideo(TextUtils.isEmpty(resultPath) ? sVideoPath : resultPath, rect.right, rect.bottom, rect.left, rect.top, new VideoTaskCallback() {
                    @Override
                    public void onSuccess(String path) {
                        dismissDialog();
                        resultPath = path;
                        mDataBinding.videoView.setVideoPath(path);
                        mDataBinding.videoView.seekTo(1);
                        startPlay();
                    }

                    @Override
                    public void onError(String msg) {
                        dismissDialog();
                        // The task's error message is ignored, and a fixed failure text is shown
                        // instead.
                        ToastUtils.showShort(R.string.ve_video_crop_fail_tip);
                    }

                    @Override
                    public void onProgress(int percent) {
                        showDialog(getString(R.string.ve_handle_percent_format, percent + "%"));
                    }
                });
                break;
                default:
                    super.onClick(v);
                    break;
        }
    }

    /**
     * Converts the crop box corners, given in crop-view pixels, into fractions of the box area and
     * then into video pixels. For example, with a 1000x500 area, corners (250,100)-(750,400) and a
     * 1920x1080 video, the fractions are left 0.25, top 0.2, width 0.5 and height 0.6. That gives
     * x=480, y=216, width 960 and height 648.
     */
    private Rect getCropValueInfo() {
        //计算起始比例
        float[] cutArr = mDataBinding.cropView.getCutArr();
        float left = cutArr[0];
        float top = cutArr[1];
        float right = cutArr[2];
        float bottom = cutArr[3];
        int w = mDataBinding.cropView.getRectWidth();
        int h = mDataBinding.cropView.getRectHeight();
        float startLeftPercent = left / w;
        float startTopPercent = top / h;
        float rectWidthPercent = right / w - startLeftPercent;
        float rectHeightPercent = bottom / h - startTopPercent;
        //当前视频比例
        return new Rect((int) (startLeftPercent * mVideoOriWidth), (int) (startTopPercent * mVideoOriHeight),
                (int) (rectWidthPercent * mVideoOriWidth), (int) (rectHeightPercent * mVideoOriHeight));
    }

    @Override
    public void onClickCallback(View v) {
        if(v.getId() == R.id.ivSave){
            // Saving needs at least one successful crop.
            if (TextUtils.isEmpty(resultPath)) {
                ToastUtils.showShort(R.string.ve_edit_first_tip);
            } else {
                pausePlay();
                save(resultPath);
            }
        }
    }

    private void save(String videoPath){
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) throws Throwable {
                emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath));
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_sys_gallery_tip);
                // Also finishes the video picker screen if it is still open, so leaving this
                // screen goes past it.
                com.blankj.utilcode.util.ActivityUtils.finishActivity(SelVideoActivity.class);
                finish();
            }
        });
    }

    /**
     * There is no overlay icon to update here; the video view's own isPlaying state drives the
     * toggle.
     */
    private void startPlay(){
        mDataBinding.videoView.start();
    }

    private void pausePlay(){
        mDataBinding.videoView.pause();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_crop;
    }

    @Override
    public void initView() {
        mDataBinding.videoView.setVideoPath(sVideoPath);
        mDataBinding.videoView.seekTo(1);
        startPlay();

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
                // Updated on every prepare, so after a crop these hold the size of the cropped
                // output, which is the next crop's input.
                mVideoOriWidth = mp.getVideoWidth();
                mVideoOriHeight = mp.getVideoHeight();
            }
        });

        //播放器view大小变化，我们就重置裁剪框位置和大小
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // 播放器的位置和裁剪框位置做一个同步
                mDataBinding.cropView.setMargin(
                        mDataBinding.videoView.getLeft(),
                        mDataBinding.videoView.getTop(),
                        mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth(),
                        mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight()
                );
            }
        });
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.videoView.setOnClickListener(this);
        mDataBinding.ivStart.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }
}
