/*
 * Stand-in for GSYVideoPlayer's standard player view: a plain renderer playing through the
 * platform VideoView (MediaPlayer), with the title, back and fullscreen views a screen may hide.
 * A file that cannot play is reported to the callback's onPlayError.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView mVideoView;
    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private VideoAllCallBack mCallback;
    private String mUrl;
    private boolean mPaused;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mTitleTextView = new TextView(context);
        addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        mVideoView.setOnPreparedListener(mp -> {
            if (mCallback != null) mCallback.onPrepared(mUrl);
        });
        mVideoView.setOnCompletionListener(mp -> {
            if (mCallback != null) mCallback.onAutoComplete(mUrl);
        });
        // Handled here (true), so the platform shows no error dialog of its own.
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            if (mCallback != null) mCallback.onPlayError(mUrl, what, extra);
            return true;
        });
    }

    /** Sets what to play; the library's cache while playing (cacheWithPlay) is not part of this stand-in. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitleTextView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** The library's touch gestures (seek, volume, brightness) are not part of this stand-in. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void startPlayLogic() {
        if (mCallback != null) mCallback.onStartPrepared(mUrl);
        GSYVideoManager.add(this);
        mVideoView.setVideoPath(mUrl);
        mVideoView.start();
    }

    public void setVideoAllCallBack(VideoAllCallBack callback) {
        mCallback = callback;
    }

    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mPaused = true;
        }
    }

    public void onVideoResume() {
        if (mPaused) {
            mPaused = false;
            mVideoView.start();
        }
    }

    /** Stops playback and frees the platform player. */
    public void release() {
        mVideoView.stopPlayback();
    }
}
