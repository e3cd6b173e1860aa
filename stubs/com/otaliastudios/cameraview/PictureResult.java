/*
 * Stand-in for CameraView's PictureResult: the bytes of a shot and its size, and toBitmap,
 * decoded off the main thread with the exposure correction of the shot applied.
 */
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.size.Size;

public class PictureResult {

    private final Size mSize;
    private final byte[] mData;
    private final float mExposure;

    PictureResult(byte[] data, Size size, float exposure) {
        mData = data;
        mSize = size;
        mExposure = exposure;
    }

    public Size getSize() {
        return mSize;
    }

    /** Decodes the shot, scaled down to fit maxWidth x maxHeight, and hands it to the callback. */
    public void toBitmap(int maxWidth, int maxHeight, BitmapCallback callback) {
        new Thread(() -> {
            Bitmap bitmap = decode(maxWidth, maxHeight);
            new Handler(Looper.getMainLooper()).post(() -> callback.onBitmapReady(bitmap));
        }).start();
    }

    private Bitmap decode(int maxWidth, int maxHeight) {
        Bitmap source = BitmapFactory.decodeByteArray(mData, 0, mData.length);
        if (source == null) return null;
        float scale = Math.min(1f, Math.min(maxWidth / (float) mSize.getWidth(), maxHeight / (float) mSize.getHeight()));
        int width = Math.max(1, Math.round(mSize.getWidth() * scale));
        int height = Math.max(1, Math.round(mSize.getHeight() * scale));
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(CameraView.exposureFilter(mExposure));
        new Canvas(out).drawBitmap(source, null, new Rect(0, 0, width, height), paint);
        return out;
    }
}
