package X;

/**
 * What a waiter for the session gets: the session twice (A04, A03) and two options (A00, A01).
 */
public final class _0JQ {
    public final _0JR A04 = new _0JR();
    public final _0JR A03 = new _0JR();
    public volatile boolean A00;
    public volatile boolean A01;
}
