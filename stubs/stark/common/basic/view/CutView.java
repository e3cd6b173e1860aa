/*
 * Stand-in for the stark framework's crop frame view (not served): a box over the area inside the
 * margins, drawn with the outside dimmed. Dragging near a corner moves that corner, dragging
 * elsewhere in the box moves the box. The box starts as, and goes back to, the whole area whenever
 * the area changes. Coordinates are in pixels from the area's top-left corner.
 */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CutView extends View {

    private static final float MIN_SIZE_DP = 32, CORNER_DP = 24;

    private final RectF mBox = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMarginLeft, mMarginTop, mMarginRight, mMarginBottom;
    /** The corner being dragged (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left), -1 moves the box. */
    private int mCorner;
    private float mLastX, mLastY;

    public CutView(Context context) {
        super(context);
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the space between each side of the view and the area the box may cover. */
    public void setMargin(int left, int top, int right, int bottom) {
        if (left == mMarginLeft && top == mMarginTop && right == mMarginRight && bottom == mMarginBottom) return;
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
        resetBox();
    }

    public int getRectWidth() {
        return getWidth() - mMarginLeft - mMarginRight;
    }

    public int getRectHeight() {
        return getHeight() - mMarginTop - mMarginBottom;
    }

    /** The box as left, top, right, bottom. */
    public float[] getCutArr() {
        return new float[]{mBox.left, mBox.top, mBox.right, mBox.bottom};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetBox();
    }

    private void resetBox() {
        mBox.set(0, 0, Math.max(0, getRectWidth()), Math.max(0, getRectHeight()));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - mMarginLeft, y = event.getY() - mMarginTop;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float reach = CORNER_DP * getResources().getDisplayMetrics().density;
            float[][] corners = {{mBox.left, mBox.top}, {mBox.right, mBox.top}, {mBox.right, mBox.bottom}, {mBox.left, mBox.bottom}};
            mCorner = -1;
            for (int i = 0; i < 4; i++) {
                if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach) mCorner = i;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float min = Math.min(MIN_SIZE_DP * getResources().getDisplayMetrics().density,
                    Math.min(getRectWidth(), getRectHeight()));
            float nx = Math.max(0, Math.min(getRectWidth(), x)), ny = Math.max(0, Math.min(getRectHeight(), y));
            if (mCorner == 0 || mCorner == 3) mBox.left = Math.min(nx, mBox.right - min);
            if (mCorner == 1 || mCorner == 2) mBox.right = Math.max(nx, mBox.left + min);
            if (mCorner == 0 || mCorner == 1) mBox.top = Math.min(ny, mBox.bottom - min);
            if (mCorner == 2 || mCorner == 3) mBox.bottom = Math.max(ny, mBox.top + min);
            if (mCorner == -1) {
                float dx = Math.max(-mBox.left, Math.min(getRectWidth() - mBox.right, x - mLastX));
                float dy = Math.max(-mBox.top, Math.min(getRectHeight() - mBox.bottom, y - mLastY));
                mBox.offset(dx, dy);
            }
            invalidate();
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float l = mMarginLeft + mBox.left, t = mMarginTop + mBox.top;
        float r = mMarginLeft + mBox.right, b = mMarginTop + mBox.bottom;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x80000000);
        canvas.drawRect(0, 0, getWidth(), t, mPaint);
        canvas.drawRect(0, b, getWidth(), getHeight(), mPaint);
        canvas.drawRect(0, t, l, b, mPaint);
        canvas.drawRect(r, t, getWidth(), b, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(l, t, r, b, mPaint);
    }
}
