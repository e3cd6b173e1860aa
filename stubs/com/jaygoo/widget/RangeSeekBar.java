/*
 * Stand-in for RangeSeekBar (com.jaygoo:RangeSeekBar, not served): a one-thumb slider from 0 to
 * 100 that the user drags, drawn as a track and a thumb, telling its listener of each change.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A one-thumb slider fixed to the range 0 to 100 that ignores its XML attributes, unlike the
 * library's RangeSeekBar, which reads its range and mode from attributes and can show two thumbs.
 */
public class RangeSeekBar extends View {

    private final float mMin = 0;
    private final float mMax = 100;
    private float mProgress;
    private OnRangeChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Vertical bars run from the bottom (min) to the top (max). */
    protected boolean mVertical;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMaxProgress() {
        return mMax;
    }

    public float getMinProgress() {
        return mMin;
    }

    public void setProgress(float value) {
        mProgress = Math.max(mMin, Math.min(mMax, value));
        invalidate();
        if (mListener != null) mListener.onRangeChanged(this, mProgress, mProgress, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener set, touches go to View and the thumb stays put; the library's bar
        // still moves its thumb without a listener.
        if (mListener == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mListener.onStartTrackingTouch(this, true);
                // fall through: the touch point moves the thumb at once
            case MotionEvent.ACTION_MOVE:
                float fraction = mVertical ? 1 - event.getY() / getHeight() : event.getX() / getWidth();
                mProgress = Math.max(mMin, Math.min(mMax, mMin + fraction * (mMax - mMin)));
                invalidate();
                mListener.onRangeChanged(this, mProgress, mProgress, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mListener.onStopTrackingTouch(this, true);
                return true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float fraction = (mProgress - mMin) / (mMax - mMin);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(radius / 2);
        if (mVertical) {
            canvas.drawLine(cx, radius, cx, getHeight() - radius, mPaint);
            cy = getHeight() - radius - fraction * (getHeight() - 2 * radius);
        } else {
            canvas.drawLine(radius, cy, getWidth() - radius, cy, mPaint);
            cx = radius + fraction * (getWidth() - 2 * radius);
        }
        mPaint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * 0.7f, mPaint);
    }
}
