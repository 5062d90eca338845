package X;

/**
 * What a session's lifecycle tracker remembers between events: A03 asks the next resume to tell
 * the session (A01) it is visible again; A04 asks it to flush the session (A02) kept while away.
 */
public final class _0d9 {
    public volatile boolean A03;
    public volatile boolean A04;
    public final _0P1 A01;
    public final _0P1 A02;

    public _0d9(_0P1 session) {
        this.A01 = session;
        this.A02 = session;
    }
}
