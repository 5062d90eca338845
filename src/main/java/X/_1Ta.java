package X;

import android.content.Context;

/**
 * A pending permission request of the main activity: what to do once it is granted (A03) and
 * who hears the outcome (A04).
 */
public final class _1Ta {
    public Runnable A03;
    public _1Tb A04;

    public _1Ta(Runnable onGranted, _1Tb callback) {
        this.A03 = onGranted;
        this.A04 = callback;
    }

    /** Runs the granted action. */
    public static void A00(Context context, Runnable onGranted, _1Ta request) {
        if (onGranted != null) {
            onGranted.run();
        }
    }

    /** Tells the callback the outcome: granted when the granted action was already used up. */
    public static void A01(Runnable unusedGrant, _1Tb callback, _1Ta request) {
        if (callback != null) {
            callback.AXp(unusedGrant == null ? Boolean.TRUE : Boolean.FALSE);
        }
    }
}
