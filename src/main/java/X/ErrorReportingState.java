package X;

import common.ErrorReporter;

/**
 * Whether crash reporting is up: the shell registers the reporter before the application starts.
 */
public final class ErrorReportingState {
    public static volatile boolean initialized = ErrorReporter.instance != null;

    private ErrorReportingState() {
    }
}
