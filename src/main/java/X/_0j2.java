package X;

/**
 * The lifecycle that foreground work follows (A00).
 */
public final class _0j2 {
    public static volatile _0j1 A00;

    private _0j2() {
    }
}
