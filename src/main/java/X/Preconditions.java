package X;

/**
 * Argument checks.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Throws NullPointerException naming the parameter's position when value is null. */
    public static void checkNotNull(Object value, int index) {
        if (value == null) {
            throw new NullPointerException("Parameter #" + index + " must not be null");
        }
    }
}
