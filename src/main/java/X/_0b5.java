package X;

import android.content.Context;

/**
 * The app's client session.
 */
public class _0b5 extends _0P1 {
    public _0b5(Context context) {
        super(context);
    }

    /** Starts a session that was made ahead of time, once it is adopted. */
    public static void A0Q(_0b5 session) {
        if (!session.A0A) {
            session.A0P.A9y(new _0en(session));
        }
    }
}
