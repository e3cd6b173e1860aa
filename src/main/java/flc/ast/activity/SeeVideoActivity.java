/*
 * Plays one video file from sFilePath in a StandardGSYVideoPlayer with its title, back and
 * fullscreen controls hidden, and offers delete and share on that file. Playback starts as soon as
 * the player is set up; a playback error shows a toast and closes the screen, while every other
 * player callback is empty. Lifecycle methods drive the player: it pauses in onPause, resumes in
 * onResume, and all players are released when the screen is destroyed.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySeeVideoBinding;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

import stem.zhushou.chaoxu.R;

public class SeeVideoActivity extends BaseAc<ActivitySeeVideoBinding> {

    /**
     * Static hand-off from the caller, read in initView, so it must be set before the activity
     * starts.
     */
    public static String sFilePath;
    private StandardGSYVideoPlayer videoPlayer;

    @Override
    public int onCreate() {
        return R.layout.activity_see_video;
    }

    @Override
    public void initView() {
        videoPlayer = mDataBinding.gsyVv;
        videoPlayer.setUp(sFilePath, true, "");
        // The player's own title, back and fullscreen buttons are hidden; leaving goes through the
        // layout's ivBack instead.
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        videoPlayer.getFullscreenButton().setVisibility(View.INVISIBLE);
        videoPlayer.setIsTouchWiget(true);
        // Playback starts here; the callback attached next is what turns a later failure into a
        // toast and finish.
        videoPlayer.startPlayLogic();
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onComplete(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {
                // The only callback with a body: any playback failure shows a short toast and ends
                // the screen.
                Toast.makeText(mContext, getResources().getString(R.string.video_play_fail_tips), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }
        });
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * 返回前移除播放回调
     */
    @Override
    public void onBackPressed() {
        // Without this, a late onPlayError could still show a toast and call finish on a screen
        // that is already leaving.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Fast repeat clicks are ignored entirely; everything except ivBack goes to the base class
        // handler.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvDelete:
                // Same delete flow as the image viewer: remove the file, close the file manager
                // screen and this one, then confirm with a toast.
                FileUtils.delete(sFilePath);
                ActivityUtils.finishActivity(FileManageActivity.class);
                finish();
                ToastUtils.showShort(getString(R.string.delete_success));
                break;
            case R.id.tvShare:
                IntentUtil.shareVideo(mContext, sFilePath);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause only pauses. Players are released through GSYVideoManager when the screen is
        // destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than stops, so onResume can continue from the same position.
        videoPlayer.onVideoPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }
}
