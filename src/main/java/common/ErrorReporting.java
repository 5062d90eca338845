/*
 * A single shared instance passes each non-fatal error, with its category and numeric id, to
 * SoftErrorReporter.report.
 */
package common;

import internal.SoftErrorReporter;

/**
 * The app's error reporter for non-fatal errors.
 */
public final class ErrorReporting {
    public static final ErrorReporting reporter = new ErrorReporting();

    private ErrorReporting() {
    }

    public void softReport(String category, Throwable throwable, short id) {
        SoftErrorReporter.report(category, throwable, id);
    }
}
