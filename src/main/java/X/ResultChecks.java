package X;

/**
 * Checks on the result a coroutine step resumes with: a failed step hands on its Throwable.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the failure when the result is one; an unchecked one as it is. */
    public static void throwOnFailure(Object result) {
        if (result instanceof RuntimeException) {
            throw (RuntimeException) result;
        }
        if (result instanceof Error) {
            throw (Error) result;
        }
        if (result instanceof Throwable) {
            throw new RuntimeException((Throwable) result);
        }
    }
}
