package internal;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** The message is a format; the arguments fill it. */
    public static void log(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
