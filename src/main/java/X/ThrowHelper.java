package X;

/**
 * For code that this build leaves out: reaching it fails at once. Declared to return the
 * exception so that callers can write "throw ThrowHelper.createAndThrow()".
 */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static RuntimeException createAndThrow() {
        throw new UnsupportedOperationException("Not available in this build");
    }
}
