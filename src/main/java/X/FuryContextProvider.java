package X;

/**
 * Names the context a trace is taken in: the current thread.
 */
public final class FuryContextProvider {
    public String current() {
        return Thread.currentThread().getName();
    }
}
