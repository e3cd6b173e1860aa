/*
 * Stand-in for the stark cloud body segmentation (not served by any registry, and the cloud
 * service can't be had): the picture's border colour (the most frequent one along its edges) is
 * keyed out, made transparent, in the whole picture. Nothing left gives a failure (null). The
 * answer arrives on the main thread.
 */
package stark.common.apis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import callback.ResultCallback;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

public class HumanApi {

    /** Largest channel difference from the border colour that is keyed out. */
    private static final int TOLERANCE = 40;

    public void hmBodySegBmp(Context context, Bitmap bitmap, ResultCallback callback) {
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                emitter.onNext(bitmap == null ? null : segment(bitmap));
            }

            @Override
            public void accept(Bitmap seg) {
                callback.onResult(seg != null, seg != null ? "success" : "no body found", seg);
            }
        });
    }

    private static Bitmap segment(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Border colours are counted in 5-bit steps per channel.
        Map<Integer, Integer> counts = new HashMap<>();
        int border = 0;
        int best = 0;
        for (int i = 0; i < pixels.length; i++) {
            int x = i % w;
            int y = i / w;
            if (x != 0 && y != 0 && x != w - 1 && y != h - 1) continue;
            int key = (pixels[i] >> 3) & 0x1f1f1f;
            int count = counts.merge(key, 1, Integer::sum);
            if (count > best) {
                best = count;
                border = pixels[i];
            }
        }
        int kept = 0;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int diff = Math.max(Math.abs(Color.red(p) - Color.red(border)),
                    Math.max(Math.abs(Color.green(p) - Color.green(border)), Math.abs(Color.blue(p) - Color.blue(border))));
            if (diff <= TOLERANCE) {
                pixels[i] = Color.TRANSPARENT;
            } else {
                kept++;
            }
        }
        return kept == 0 ? null : Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
