package X;

/**
 * Reports a non-fatal error under a category.
 */
public final class _09c {
    private _09c() {
    }

    public static void A01(String category, String message, Throwable error) {
        internal.SoftErrorReporter.report(category + ": " + message, error, (short) 0);
    }
}
