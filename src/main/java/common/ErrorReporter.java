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
}
