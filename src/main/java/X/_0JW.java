package X;

/**
 * The waiter for the session, when one was started early (A00; null otherwise).
 */
public final class _0JW {
    public static volatile _0JP A00;

    private _0JW() {
    }
}
