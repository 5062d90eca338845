/*
 * Static guards that throw at once when a condition fails.
 */
package X;

/**
 * Argument and state checks that fail fast.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Returns its argument, so a caller can check and assign in one expression; the exception
     * carries no message.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
