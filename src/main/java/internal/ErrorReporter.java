package internal;

/**
 * Reports non-fatal errors by message or exception, with a numeric id, to the soft error
 * reporter.
 */
public final class ErrorReporter {
    public static final ErrorReporter instance = new ErrorReporter();

    private ErrorReporter() {
    }

    /** A message with no exception; level is the severity the caller gives it. */
    public void report(String message, short level, short id) {
        SoftErrorReporter.report("[" + level + "] " + message, null, id);
    }

    /** A null category is reported as "". */
    public void reportException(String category, Throwable error, short id) {
        SoftErrorReporter.report(category == null ? "" : category, error, id);
    }
}
