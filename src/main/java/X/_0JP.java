package X;

/**
 * Work that waits until the main activity has a session (A01 holds what it waits for).
 */
public final class _0JP {
    public final _0JQ A01 = new _0JQ();
}
