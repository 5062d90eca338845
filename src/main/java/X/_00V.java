package X;

/**
 * Null checks for values that must be present.
 */
public final class _00V {
    private _00V() {
    }

    public static void A03(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Checks the argument at the given position. */
    public static void A07(Object value, int position) {
        if (value == null) {
            throw new NullPointerException("Argument " + position + " must not be null");
        }
    }
}
