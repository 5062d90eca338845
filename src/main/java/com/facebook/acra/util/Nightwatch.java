package com.facebook.acra.util;

import X.NativeLibraryLoader;

public class Nightwatch {
    /**
     * Changing this method's name or parameters breaks its native binding.
     */
    private static native int start(String dumpDir, String processName, boolean useRange);

    static {
        // Loads the native "acra" library that backs start().
        NativeLibraryLoader.loadLibrary("acra");
    }
}
