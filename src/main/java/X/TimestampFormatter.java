package X;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes epoch-millisecond times as ISO 8601 text in UTC, such as 2024-05-01T12:00:00.000Z.
 */
public final class TimestampFormatter {
    private TimestampFormatter() {
    }

    public static String format(long timeMs) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timeMs));
    }
}
