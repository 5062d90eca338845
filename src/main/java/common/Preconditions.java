package common;

/**
 * Argument checks that fail fast with a NullPointerException.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Checks the argument at this position of the caller's parameter list. */
    public static void checkIndex(Object value, int parameterIndex) {
        if (value == null) {
            throw new NullPointerException("Parameter #" + parameterIndex + " must not be null");
        }
    }
}
