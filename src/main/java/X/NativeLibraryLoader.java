package X;

import android.util.Log;

import shared.NativeLibraries;

/**
 * Stand-in for the app's native library loader: the native libraries are not part of this build.
 * A library that can't be found is logged and skipped, so the classes that load it still
 * initialise; calling one of their native methods then fails with UnsatisfiedLinkError.
 */
public final class NativeLibraryLoader {
    private static final String TAG = "NativeLibraryLoader";

    private NativeLibraryLoader() {
    }

    /** Loads lib{name}.so; returns whether it is loaded. */
    public static boolean loadLibrary(String name) {
        try {
            System.loadLibrary(name);
            NativeLibraries.loadedLibraries.add(name);
            return true;
        } catch (UnsatisfiedLinkError e) {
            Log.w(TAG, "Native library " + name + " is not available", e);
            return false;
        }
    }
}
