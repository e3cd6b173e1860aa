/*
 * Stand-in for the stark framework's ad and event-statistics proxy: an ad service is not rebuilt,
 * so every call does nothing and the ad containers stay empty.
 */
package stark.common.basic.event;

import android.app.Activity;
import android.view.View;

public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, View container) {
    }

    public void statEvent5(Activity activity, View container) {
    }
}
