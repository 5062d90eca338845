package X;

/**
 * Hosts a screen (A00) in an overlay.
 */
public final class _1Sz {
    public final _0j6 A00;

    public _1Sz(_0j6 screen) {
        this.A00 = screen;
    }
}
