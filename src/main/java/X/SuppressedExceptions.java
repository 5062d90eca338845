package X;

/**
 * Records a throwable hit while handling another one.
 */
public final class SuppressedExceptions {
    private SuppressedExceptions() {
    }

    public static void add(Throwable primary, Throwable suppressed) {
        // A throwable cannot suppress itself.
        if (primary != suppressed) {
            primary.addSuppressed(suppressed);
        }
    }
}
