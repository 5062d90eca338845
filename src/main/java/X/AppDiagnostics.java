package X;

/**
 * The app's diagnostics logger; readers must allow for it being null.
 */
public final class AppDiagnostics {
    public static volatile DiagnosticsLogger logger = new DiagnosticsLogger(ErrorReporter2.INSTANCE);

    private AppDiagnostics() {
    }
}
