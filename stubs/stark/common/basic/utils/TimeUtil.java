/*
 * Stand-in for the stark framework's time formatting helpers.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Locale;

public class TimeUtil {

    /** Milliseconds as mm:ss; minutes run past 59 rather than adding hours. */
    public static String getMmss(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String timeByPattern(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }
}
