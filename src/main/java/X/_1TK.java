package X;

import android.app.Activity;

/**
 * Sets the activity's orientation; a platform that refuses (translucent activities on API 26)
 * leaves it as it is.
 */
public final class _1TK {
    private _1TK() {
    }

    public static void A00(Activity activity, int orientation) {
        try {
            activity.setRequestedOrientation(orientation);
        } catch (IllegalStateException e) {
            _04k.A0A("Orientation", "could not set orientation", e);
        }
    }
}
