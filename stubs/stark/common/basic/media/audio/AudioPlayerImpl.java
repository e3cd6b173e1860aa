/*
 * Stand-in for the stark framework's audio player (not served by any registry), on the platform
 * MediaPlayer: reports play changes, and the play time every half second while playing.
 */
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

public class AudioPlayerImpl implements IAudioPlayer {

    private static final long UPDATE_INTERVAL = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateTask = new Runnable() {
        @Override
        public void run() {
            updatePlayTime();
            if (isPlaying()) mHandler.postDelayed(this, UPDATE_INTERVAL);
        }
    };
    private MediaPlayer mPlayer;
    private boolean mPrepared;
    private IListener mListener;

    @Override
    public void play(String path) {
        stop();
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            resume();
        });
        mPlayer.setOnCompletionListener(mp -> {
            mHandler.removeCallbacks(mUpdateTask);
            updatePlayTime();
            notifyPlayChange(false);
        });
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e("AudioPlayerImpl", "can't play " + path, e);
            stop();
        }
    }

    @Override
    public void pause() {
        if (!isPlaying()) return;
        mPlayer.pause();
        mHandler.removeCallbacks(mUpdateTask);
        notifyPlayChange(false);
    }

    @Override
    public void resume() {
        if (mPlayer == null || !mPrepared || mPlayer.isPlaying()) return;
        mPlayer.start();
        notifyPlayChange(true);
        mHandler.removeCallbacks(mUpdateTask);
        mUpdateTask.run();
    }

    @Override
    public void stop() {
        if (mPlayer == null) return;
        boolean wasPlaying = isPlaying();
        mHandler.removeCallbacks(mUpdateTask);
        mPlayer.release();
        mPlayer = null;
        mPrepared = false;
        if (wasPlaying) notifyPlayChange(false);
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPrepared && mPlayer.isPlaying();
    }

    @Override
    public void setListener(IListener listener) {
        mListener = listener;
    }

    private void updatePlayTime() {
        if (mListener != null && mPlayer != null) {
            mListener.onUpdatePlayTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
        }
    }

    private void notifyPlayChange(boolean playing) {
        if (mListener != null) mListener.onPlayChange(playing);
    }
}
