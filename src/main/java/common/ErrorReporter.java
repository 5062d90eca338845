package common;

import android.util.Log;

/**
 * Files crash reports with the app's metadata and user. Registered once in attachBaseContext;
 * with catchUncaught it reports every uncaught exception, then hands it to the handler that was
 * there before.
 */
public final class ErrorReporter {
    public static volatile ErrorReporter instance;
    public final ReporterConfig config;

    private ErrorReporter(ReporterConfig config) {
        this.config = config;
    }

    public static void register(ReporterConfig config) {
        ErrorReporter reporter = new ErrorReporter(config);
        instance = reporter;
        if (config.catchUncaught) {
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                reporter.reportCrash(thread, throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
        }
    }

    private void reportCrash(Thread thread, Throwable throwable) {
        Log.e("ErrorReporter", "Crash in " + thread.getName() + " app=" + config.appId + " user="
                + UserContext.instance.userId + " metadata=" + Metadata.values, throwable);
    }

    /** Files a non-fatal error under its numeric id; sampleRate goes with it. */
    public void report(String message, Throwable throwable, int sampleRate, short id) {
        internal.SoftErrorReporter.report(message + " (sample rate " + sampleRate + ")", throwable, id);
    }

    /** Files a message that has no exception; level is its severity. */
    public void logMessage(String message, short level, short id) {
        internal.SoftErrorReporter.report(message + " (level " + level + ")", null, id);
    }

    /** Files an exception under its numeric id. */
    public void reportException(short id, String message, Throwable throwable) {
        internal.SoftErrorReporter.report(message, throwable, id);
    }
}
