package X;

/**
 * Reports a problem worth looking into, under a category and id.
 */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void report(String category, Throwable error, int id) {
        internal.SoftErrorReporter.report(category, error, (short) id);
    }
}
