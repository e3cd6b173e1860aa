/*
 * Stand-in for the stark image editor's StickerView (not served): draws each added bitmap as a
 * sticker over what lies below, the latest one framed as the one being edited (the help frame)
 * and movable by dragging. Turning the help frame off leaves only the stickers, as for saving.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {

    private final List<Bitmap> mBitmaps = new ArrayList<>();
    private final List<RectF> mBounds = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowHelpTool = true;
    private float mLastX, mLastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Adds a sticker, centred and scaled to half the view's width. */
    public void addBitmap(Bitmap bitmap) {
        float width = getWidth() > 0 ? getWidth() / 2f : bitmap.getWidth();
        float height = width * bitmap.getHeight() / bitmap.getWidth();
        float left = (getWidth() - width) / 2, top = (getHeight() - height) / 2;
        mBitmaps.add(bitmap);
        mBounds.add(new RectF(left, top, left + width, top + height));
        mShowHelpTool = true;
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        mShowHelpTool = show;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBounds.isEmpty()) return false;
        RectF current = mBounds.get(mBounds.size() - 1);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (!current.contains(event.getX(), event.getY())) return false;
            mShowHelpTool = true;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            current.offset(event.getX() - mLastX, event.getY() - mLastY);
        }
        mLastX = event.getX();
        mLastY = event.getY();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mBitmaps.size(); i++) canvas.drawBitmap(mBitmaps.get(i), null, mBounds.get(i), mPaint);
        if (mShowHelpTool && !mBounds.isEmpty()) canvas.drawRect(mBounds.get(mBounds.size() - 1), mFramePaint);
    }
}
