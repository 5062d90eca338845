package X;

import android.util.Log;

/**
 * A screen that lives in the activity: it hears pause (A04) and resume (A06), orientation
 * changes (A0C), results (A18), the back key (A1F) and requests to close (A6m).
 */
public class _0j6 extends _0fb {
    public volatile String orientation = "portrait";
    public volatile boolean paused;
    public volatile int lastResultCode = -1;

    public _0j6(int id, String name, CharSequence message) {
        super(id, name, message);
    }

    public void A0C(String orientation) {
        this.orientation = orientation;
    }

    public void A04() {
        paused = true;
    }

    public void A06() {
        paused = false;
    }

    public void A18(int requestCode) {
        lastResultCode = requestCode;
    }

    /** The back key: true when the screen handled it itself. A plain screen never does. */
    public boolean A1F(boolean longPress) {
        return false;
    }

    /** Closes the screen: it leaves its stack. */
    public void A6m(int reason, Object extra) {
        Log.d("Screen", AF3() + " closing, reason " + reason);
        ScreenStack stack = A02;
        if (stack != null) {
            stack.A0A(this);
        }
    }
}
