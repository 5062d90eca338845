package X;

/**
 * Where the app's diagnostics go: its errors are filed with the error reporter.
 */
public class DiagnosticsLogger {
    public final ErrorReporter2 errorReporter;

    public DiagnosticsLogger(ErrorReporter2 errorReporter) {
        this.errorReporter = errorReporter;
    }
}
