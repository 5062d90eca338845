package X;

import android.util.Log;

/**
 * Stand-in for the app's native library loader: it asks the system loader and reports a library
 * that can't be loaded (as under Robolectric, which has none) instead of throwing.
 */
public final class NativeLoader {
    private static final String TAG = "NativeLoader";

    private NativeLoader() {
    }

    /** Whether the library is loaded now. */
    public static boolean loadLibrary(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            Log.w(TAG, "Could not load native library " + name + ": " + e.getMessage());
            return false;
        }
    }
}
