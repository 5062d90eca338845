package X;

/**
 * Keeps a second failure with the first, the way try-with-resources does.
 */
public final class _1TM {
    private _1TM() {
    }

    public static void A00(Throwable primary, Throwable suppressed) {
        if (primary != suppressed) {
            primary.addSuppressed(suppressed);
        }
    }
}
