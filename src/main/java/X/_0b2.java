package X;

/**
 * The session preloader (A03). A02 is set once it made a session ahead of the activity; A01
 * once the activity asked for it, after which it must not make one. Both change only under the
 * preloader's monitor.
 */
public final class _0b2 {
    public static final _0b2 A03 = new _0b2();
    public boolean A01;
    public boolean A02;

    /** Makes the session ahead of time unless the activity already asked for it. */
    public boolean A00(_0Gl controller) {
        synchronized (this) {
            if (A01 || A02) {
                return false;
            }
            A02 = true;
        }
        synchronized (controller.A0s) {
            controller.A14 = _0Gl.A03(controller, false);
        }
        return true;
    }
}
