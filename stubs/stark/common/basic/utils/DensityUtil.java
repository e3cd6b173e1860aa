/*
 * Stand-in for the stark framework's screen helper: the screen's width and height in pixels.
 */
package stark.common.basic.utils;

import android.content.Context;

public class DensityUtil {

    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
