/*
 * Throws a NullPointerException with no message on null; otherwise returns the value unchanged, so
 * calls can be chained.
 */
package internal;

/**
 * Fail-fast checks.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
