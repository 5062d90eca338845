package common;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** Logs an error; the message is a String.format pattern when args are given. */
    public static void error(String tag, Throwable throwable, String format, Object... args) {
        Log.e(tag, args.length == 0 ? format : String.format(format, args), throwable);
    }
}
