package util;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Date formatting with one SimpleDateFormat per pattern and thread; utilcodex's TimeUtils formats. */
public class DateFormatCache {

    public static final ThreadLocal<Map<String, SimpleDateFormat>> formatCache = ThreadLocal.withInitial(HashMap::new);

    public static String format(long millis, String pattern) {
        SimpleDateFormat format = formatCache.get().get(pattern);
        if (format == null) {
            format = new SimpleDateFormat(pattern, Locale.getDefault());
            formatCache.get().put(pattern, format);
        }
        return TimeUtils.millis2String(millis, format);
    }

    /** As format, but a negative time (no file) gives an empty text. */
    public static String millisToString(long millis, String pattern) {
        return millis < 0 ? "" : format(millis, pattern);
    }
}
