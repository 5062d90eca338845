package X;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the native media library, which this build does not have: it is never loaded
 * (A06() is false), and what it is told is only logged. A00 is the library; A0M asks for it to
 * start with the activity.
 */
public final class _0Ld {
    public static final _0Ld A00 = new _0Ld();
    public static final boolean A06 = false;
    public static volatile boolean A0M;
    private volatile boolean initialized;

    public static boolean A06() {
        return A00.initialized;
    }

    /** Initializes the library with the activity's context. */
    public static void A00(Context context) {
        Log.i("MediaLibrary", "native media library not present; skipped");
    }

    public void onAppStateChanged(boolean background) {
        Log.d("MediaLibrary", background ? "app backgrounded" : "app foregrounded");
    }

    public void trimPools(int first, int second) {
        Log.d("MediaLibrary", "trim pools " + first + ", " + second);
    }
}
