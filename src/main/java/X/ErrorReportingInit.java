package X;

/**
 * Whether error reporting setup has run in this process (it runs once).
 */
public final class ErrorReportingInit {
    public static volatile boolean initialized;

    private ErrorReportingInit() {
    }
}
