package X;

import internal.SoftErrorReporter;

/**
 * Files non-fatal errors with the soft error reporter.
 */
public class ErrorReporter {
    /** Files the error under "tag: message" with its numeric id. */
    public static void report(Throwable throwable, String tag, String message, short id) {
        SoftErrorReporter.report(tag + ": " + message, throwable, id);
    }

    /** Files the error under its class name. */
    public static void logError(Throwable throwable) {
        SoftErrorReporter.report(throwable.getClass().getName(), throwable, (short) 0);
    }

    /** Files an exception under its numeric id. */
    public void reportException(String message, Throwable throwable, short id) {
        SoftErrorReporter.report(message, throwable, id);
    }

    /** Files a message without an exception; level is its severity. */
    public void reportWarning(String message, short level, short id) {
        SoftErrorReporter.report(message + " (level " + level + ")", null, id);
    }
}
