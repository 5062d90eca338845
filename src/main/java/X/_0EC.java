package X;

/**
 * Reports non-fatal errors (A03 is the app's reporter).
 */
public final class _0EC {
    public static final _0EC A03 = new _0EC();

    public void AoO(String category, Throwable error, short id) {
        internal.SoftErrorReporter.report(category != null ? category : "soft_error", error, id);
    }
}
