/*
 * Loads the named native library when the class initializes and exposes one native static method
 * that maps an int argument to an int.
 */
package com.facebook.lite.net;

import X.NativeLibraryLoader;

public class MillisecondsSinceLastDataReceived {
    static {
        NativeLibraryLoader.loadLibrary("milliseconds_since_last_data_received");
    }

    public static native int getMillisecondsSinceLastDataReceived(int i);
}
