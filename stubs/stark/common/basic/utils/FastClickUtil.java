/*
 * Stand-in for the stark framework's double-tap guard: a click within 500 ms of the last
 * accepted one counts as fast (a clock that went back, as between tests, counts as slow).
 */
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long MIN_INTERVAL = 500;
    private static long sLastClick = -MIN_INTERVAL;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= sLastClick && now - sLastClick < MIN_INTERVAL) return true;
        sLastClick = now;
        return false;
    }
}
