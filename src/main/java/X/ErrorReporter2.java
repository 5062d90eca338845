package X;

import internal.SoftErrorReporter;

/**
 * Reports non-fatal errors under a category and a numeric id.
 */
public final class ErrorReporter2 {
    public static final ErrorReporter2 INSTANCE = new ErrorReporter2();
    public static final ErrorReporter2 instance = INSTANCE;
    public static final ErrorReporter2 reporter = INSTANCE;

    private ErrorReporter2() {
    }

    /** A null category is reported as "". */
    public void report(String category, Throwable throwable, short id) {
        SoftErrorReporter.report(category == null ? "" : category, throwable, id);
    }

    public void softReport(String category, Throwable throwable, short id) {
        report(category, throwable, id);
    }

    public void reportException(String category, Throwable throwable, short id) {
        report(category, throwable, id);
    }

    /** An event with no exception, under its category number. */
    public void reportEvent(short category, short id) {
        SoftErrorReporter.report("event " + category, null, id);
    }

    /** An event with no exception, described by message, under its category number. */
    public void reportEvent(String message, short category, short id) {
        SoftErrorReporter.report("event " + category + ": " + message, null, id);
    }

    /** A soft error with no exception, under its category number. */
    public void logSoftError(String message, short category, short id) {
        reportEvent(message, category, id);
    }

    public void logException(String category, Throwable throwable, short id) {
        report(category, throwable, id);
    }

    /** Reports about one in samplingRate of the calls (all of them when samplingRate <= 1). */
    public void report(String category, Throwable throwable, int samplingRate, short id) {
        if (samplingRate <= 1 || java.util.concurrent.ThreadLocalRandom.current().nextInt(samplingRate) == 0) {
            report(category, throwable, id);
        }
    }
}
