package X;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** Logs at info level under the tag "Logger". */
    public static void log(String message) {
        Log.i("Logger", message);
    }

    /** The message is a String.format pattern when args are given. */
    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, args.length == 0 ? format : String.format(format, args));
    }

    /** A non-fatal error, filed with the soft error reporter. */
    public static void logSoftError(String tag, String message, Throwable error) {
        internal.SoftErrorReporter.report(tag + ": " + message, error, (short) 0);
    }

    public static void logException(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** Logs String.format(format, args) at info level. */
    public static void logFormatted(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
