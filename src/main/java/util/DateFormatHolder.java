/*
 * Formats millisecond timestamps with a cached SimpleDateFormat per thread and per pattern. The
 * first call for a pattern on a thread builds the format with that moment's default locale, and
 * later calls on the same thread reuse it.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Date formats kept per thread and pattern, since SimpleDateFormat is not thread-safe.
 */
public class DateFormatHolder {
    /**
     * Each thread gets its own map, so no SimpleDateFormat instance is ever shared between
     * threads.
     */
    public static final ThreadLocal<Map<String, SimpleDateFormat>> dateFormats = ThreadLocal.withInitial(HashMap::new);

    public static String format(long millis, String pattern) {
        SimpleDateFormat format = dateFormats.get().get(pattern);
        if (format == null) {
            // The locale is captured here once per pattern and thread, so a later change of
            // default locale does not reach formats that are already cached.
            format = new SimpleDateFormat(pattern, Locale.getDefault());
            dateFormats.get().put(pattern, format);
        }
        return format.format(new Date(millis));
    }
}
