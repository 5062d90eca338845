package X;

/**
 * The event handler of the current session (A00), for code that has no session at hand.
 */
public final class _0fC {
    public static volatile _0ba A00;

    private _0fC() {
    }
}
