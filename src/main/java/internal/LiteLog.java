package internal;

import android.util.Log;

public final class LiteLog {
    private LiteLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Logs String.format(format, args) as a warning. */
    public static void logFormat(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    /** Logs String.format(format, args) as info; arguments the format does not use are ignored. */
    public static void info(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public static void warnWithThrowable(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
