package X;

import java.util.Locale;

/**
 * Formats a duration in ms as m:ss, or h:mm:ss from an hour up.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String formatDuration(int ms) {
        int totalSec = Math.max(ms, 0) / 1000;
        int hours = totalSec / 3600;
        int minutes = totalSec / 60 % 60;
        int seconds = totalSec % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
