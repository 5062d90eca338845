package common;

import android.util.Log;

/**
 * Notable app events, written to the log under their tag.
 */
public final class EventLog {
    private EventLog() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
