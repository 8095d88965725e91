/*
 * Formats epoch milliseconds as UTC timestamp text with milliseconds.
 */
package im.getsocial.sdk.internal.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times in milliseconds as ISO-8601 UTC text.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(long millis) {
        // Built on each call because SimpleDateFormat is not thread-safe; 0 gives
        // 1970-01-01T00:00:00.000Z.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
