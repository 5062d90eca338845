package common;

/**
 * Null and equality checks used by the generated model code. The other check classes
 * (shared.Checks, common.RuntimeChecks, X.NullChecks) extend this one and add their own names for
 * the same checks.
 */
public class Checks {
    protected Checks() {
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Throws NullPointerException naming the position of the null parameter. */
    public static void checkParameterNotNull(Object value, int index) {
        if (value == null) {
            throw new NullPointerException("Parameter #" + index + " must not be null");
        }
    }
}
