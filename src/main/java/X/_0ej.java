package X;

/**
 * The composer's state for a session: its mode (A00) and the draft text (A01).
 */
public final class _0ej {
    public volatile int A00;
    public volatile String A01;

    public _0ej(int mode) {
        this.A00 = mode;
    }
}
