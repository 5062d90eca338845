/*
 * Static precondition helpers that throw unchecked exceptions: IllegalStateException for a null
 * value, and IllegalArgumentException with no message for a false condition.
 */
package X;

/**
 * Fail-fast checks of the push service.
 */
public final class FbnsSecurityUtils {
    private FbnsSecurityUtils() {
    }

    public static void checkInitialized(Object value) {
        if (value == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
