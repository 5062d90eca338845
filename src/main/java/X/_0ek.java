package X;

/**
 * The composer state in use (A01). A02 is set once a restored state was put in place, which a
 * new session must not replace.
 */
public final class _0ek {
    public static volatile _0ej A01;
    public static volatile boolean A02;

    private _0ek() {
    }
}
