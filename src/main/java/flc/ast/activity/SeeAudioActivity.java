/*
 * Plays one audio file named by sAudioPath, showing its file name, a read-only progress bar with
 * elapsed and total times, and a turntable image that spins while sound plays. The AudioPlayerImpl
 * listener drives every display change: play-state callbacks set the play button's selected look
 * and start or cancel the spin, and time callbacks refresh the bar and both labels. The play
 * button switches between pause and resume, leaving the screen pauses, and destroying it stops the
 * player.
 */
package flc.ast.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySeeAudioBinding;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.TimeUtil;

import stem.zhushou.chaoxu.R;

public class SeeAudioActivity extends BaseAc<ActivitySeeAudioBinding> {

    /**
     * Static hand-off from the caller, read in initData, so it must be set before this activity
     * starts.
     */
    public static String sAudioPath;
    private AudioPlayerImpl mAudioPlayer;
    private ObjectAnimator mRotateAnimator;

    private void initRotateAnimator() {
        // One full turn every 3000 ms at constant speed, repeated forever; because pauses cancel
        // it and resumes call start again, the disc snaps back to 0 degrees on each resume.
        mRotateAnimator = ObjectAnimator.ofFloat(mDataBinding.ivTurntable, "rotation", 0f, 360.0f);
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.setDuration(3000);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_see_audio;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1);
        getStartEvent5(mDataBinding.event5);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSeeAudioPlay.setOnClickListener(this);
        // The bar only mirrors playback progress; the user cannot drag it.
        mDataBinding.sbSeeAudio.setEnabled(false);
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean playing) {
                mDataBinding.ivSeeAudioPlay.setSelected(playing);
                if (playing) {
                    mRotateAnimator.start();
                } else {
                    mRotateAnimator.cancel();
                }
            }

            @Override
            public void onUpdatePlayTime(int curPlayTime, int totalTime) {
                // The maximum is reset on every tick, so the bar's scale follows whatever total
                // the player reports.
                mDataBinding.sbSeeAudio.setMax(totalTime);
                mDataBinding.tvSeeAudioEndTime.setText(TimeUtil.getMmss(totalTime));
                mDataBinding.sbSeeAudio.setProgress(curPlayTime);
                mDataBinding.tvSeeAudioStartTime.setText(TimeUtil.getMmss(curPlayTime));
            }
        });
        // The listener reads mRotateAnimator only when a callback fires, so building it after
        // setListener works as long as it exists before play is called.
        initRotateAnimator();
    }

    @Override
    public void initData() {
        mDataBinding.tvSeeAudioName.setText(FileUtils.getFileName(sAudioPath));
        mAudioPlayer.play(sAudioPath);
    }

    @Override
    public void onClick(View v) {
        // Clicks that FastClickUtil reports as too fast are dropped, back included; other views go
        // to the base class handler.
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
        if (view.getId() == R.id.ivSeeAudioPlay) {
            // The player's own state picks the action; the button's look then changes through
            // onPlayChange, not here.
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
            } else {
                mAudioPlayer.resume();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) mAudioPlayer.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses; playback continues only when the user taps play again.
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) mAudioPlayer.pause();
    }
}
