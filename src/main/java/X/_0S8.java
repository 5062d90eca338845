package X;

/**
 * Checks that a value needed at this point is set.
 */
public final class _0S8 {
    private _0S8() {
    }

    public static Object A01(Object value, String what) {
        if (value == null) {
            throw new IllegalStateException(what + " is null");
        }
        return value;
    }
}
