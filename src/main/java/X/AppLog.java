package X;

import android.util.Log;

import internal.SoftErrorReporter;

/**
 * The app's error log: messages go to the system log, and exceptions that are reported also go to
 * the soft error reporter.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    /** Logs String.format(format, args) as an error. */
    public static void logErrorFormat(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    public static void logException(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** Logs the exception and files it as a soft error under the tag. */
    public static void reportException(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
        SoftErrorReporter.report(tag + ": " + message, throwable, (short) 0);
    }
}
