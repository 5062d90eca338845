package X;

/**
 * Moves the app's foreground lifecycle: A02(true) when a main activity starts, A02(false) when
 * it stops.
 */
public final class _0j3 {
    public static volatile boolean started;

    private _0j3() {
    }

    public static void A02(boolean start) {
        started = start;
        _0j1 owner = _0j2.A00 != null ? _0j2.A00 : _0j1.A00;
        owner.setStarted(start);
    }
}
