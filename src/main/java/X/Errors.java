package X;

/**
 * Exceptions for code paths that a call which always throws has already left.
 */
public final class Errors {
    private Errors() {
    }

    /** The exception to throw after a call that should have thrown returned normally. */
    public static RuntimeException createAndThrow() {
        return new IllegalStateException("A call that always throws returned normally");
    }
}
