package X;

/**
 * The session preloader (A03). A02 is set once it made a session ahead of the activity; A01
 * once the activity asked for it, after which it must not make one. Both change only under the
 * preloader's monitor; A02 is set and the session made under the controller's A0s, which the
 * activity holds while it reads A02, so it never sees A02 without the session.
 */
public final class _0b2 {
    public static final _0b2 A03 = new _0b2();
    public boolean A01;
    public boolean A02;

    /** Makes the session ahead of time unless the activity already asked for it. */
    public boolean A00(_0Gl controller) {
        synchronized (controller.A0s) {
            synchronized (this) {
                if (A01 || A02) {
                    return false;
                }
                A02 = true;
            }
            controller.A14 = _0Gl.A03(controller, false);
        }
        return true;
    }
}
