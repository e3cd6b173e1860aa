/*
 * Stand-in for the stark cloud image recognition (plant, animal, car; not served by any registry,
 * and the cloud service can't be had): the answer is computed from the picture's colours. Every
 * colour family covering at least 5% of the picture gives one entry, in family order, named by the
 * colour and the kind and scored by its share. A uniform picture gets the service's single "not a
 * plant/animal/car" entry. The answer arrives on the main thread.
 */
package stark.common.apis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import callback.ResultCallback;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.apis.base.IcrDataRet;
import stark.common.apis.base.ImgAnimalRet;
import stark.common.apis.base.ImgCarRet;
import stark.common.apis.base.ImgPlantRet;
import stark.common.basic.utils.RxUtil;
import stem.zhushou.chaoxu.R;

public class ImgApi {

    /** Seven hue ranges (upper hue bounds in HUE_ENDS, red wrapping round), then the neutrals. */
    private static final String[] FAMILIES = {"Red", "Orange", "Yellow", "Green", "Cyan", "Blue", "Purple",
            "White", "Grey", "Black"};
    private static final int[] HUE_ENDS = {15, 45, 70, 160, 200, 260, 345};
    private static final int SAMPLES = 64;
    private static final double MIN_SHARE = 0.05;
    /** Largest channel standard deviation of a picture counted as uniform. */
    private static final double UNIFORM_SPREAD = 10;

    public void identifyPlant(Context context, Bitmap bitmap, ResultCallback callback) {
        identify(bitmap, "plant", context.getString(R.string.non_plant_name), ImgPlantRet::new, callback);
    }

    public void identifyAnimal(Context context, Bitmap bitmap, ResultCallback callback) {
        identify(bitmap, "animal", context.getString(R.string.non_animal_name), ImgAnimalRet::new, callback);
    }

    public void identifyCar(Context context, Bitmap bitmap, ResultCallback callback) {
        identify(bitmap, "car", context.getString(R.string.non_car), ImgCarRet::new, callback);
    }

    private static <T extends IcrDataRet> void identify(Bitmap bitmap, String kind, String nonName,
                                                        Supplier<T> factory, ResultCallback callback) {
        RxUtil.create(new RxUtil.Callback<List<T>>() {
            @Override
            public void doBackground(ObservableEmitter<List<T>> emitter) {
                emitter.onNext(bitmap == null ? null : recognise(bitmap, kind, nonName, factory));
            }

            @Override
            public void accept(List<T> rets) {
                callback.onResult(rets != null, rets != null ? "success" : "no picture", rets);
            }
        });
    }

    private static <T extends IcrDataRet> List<T> recognise(Bitmap bitmap, String kind, String nonName,
                                                           Supplier<T> factory) {
        int stepX = Math.max(1, bitmap.getWidth() / SAMPLES);
        int stepY = Math.max(1, bitmap.getHeight() / SAMPLES);
        int[] counts = new int[FAMILIES.length];
        double[] sum = new double[3];
        double[] squares = new double[3];
        float[] hsv = new float[3];
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y += stepY) {
            for (int x = 0; x < bitmap.getWidth(); x += stepX) {
                int color = bitmap.getPixel(x, y);
                int[] rgb = {Color.red(color), Color.green(color), Color.blue(color)};
                for (int c = 0; c < 3; c++) {
                    sum[c] += rgb[c];
                    squares[c] += rgb[c] * rgb[c];
                }
                Color.colorToHSV(color, hsv);
                counts[family(hsv)]++;
                n++;
            }
        }
        double spread = 0;
        for (int c = 0; c < 3; c++) {
            double mean = sum[c] / n;
            spread = Math.max(spread, Math.sqrt(Math.max(0, squares[c] / n - mean * mean)));
        }
        List<T> rets = new ArrayList<>();
        if (spread < UNIFORM_SPREAD) {
            T ret = factory.get();
            ret.name = nonName;
            ret.score = 1 - spread / 255;
            ret.baike_info.description = nonName;
            rets.add(ret);
            return rets;
        }
        for (int f = 0; f < FAMILIES.length; f++) {
            double share = (double) counts[f] / n;
            if (share < MIN_SHARE) continue;
            T ret = factory.get();
            ret.name = FAMILIES[f] + " " + kind;
            ret.score = share;
            ret.baike_info.description = String.format(Locale.US, "A %s %s: %s covers %.0f%% of the picture.",
                    FAMILIES[f].toLowerCase(Locale.US), kind, FAMILIES[f].toLowerCase(Locale.US), share * 100);
            rets.add(ret);
        }
        return rets;
    }

    private static int family(float[] hsv) {
        if (hsv[1] < 0.2f || hsv[2] < 0.2f) {
            if (hsv[2] < 0.2f) return 9;
            return hsv[2] >= 0.8f ? 7 : 8;
        }
        for (int i = 0; i < HUE_ENDS.length; i++) {
            if (hsv[0] < HUE_ENDS[i]) return i;
        }
        return 0;
    }
}
