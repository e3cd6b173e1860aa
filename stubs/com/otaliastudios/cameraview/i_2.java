/*
 * Stand-in for CameraView's PictureResult (obfuscated name): the bytes of a shot, its size (b),
 * and toBitmap as a(maxWidth, maxHeight, callback), decoded off the main thread with the
 * exposure correction of the shot applied.
 */
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import q4.b;
import v3.a_2;

public class i_2 {

    public final b b;
    private final byte[] mData;
    private final float mExposure;

    i_2(byte[] data, b size, float exposure) {
        mData = data;
        b = size;
        mExposure = exposure;
    }

    /** Decodes the shot, scaled down to fit maxWidth x maxHeight, and hands it to the callback. */
    public void a(int maxWidth, int maxHeight, a_2 callback) {
        new Thread(() -> {
            Bitmap bitmap = decode(maxWidth, maxHeight);
            new Handler(Looper.getMainLooper()).post(() -> callback.a(bitmap));
        }).start();
    }

    private Bitmap decode(int maxWidth, int maxHeight) {
        Bitmap source = BitmapFactory.decodeByteArray(mData, 0, mData.length);
        if (source == null) return null;
        float scale = Math.min(1f, Math.min(maxWidth / (float) b.a, maxHeight / (float) b.b));
        int width = Math.max(1, Math.round(b.a * scale));
        int height = Math.max(1, Math.round(b.b * scale));
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(CameraView.exposureFilter(mExposure));
        new Canvas(out).drawBitmap(source, null, new Rect(0, 0, width, height), paint);
        return out;
    }
}
