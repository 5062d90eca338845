package internal;

import X.NativeLibraryLoader;

/**
 * Whether the fizz TLS sockets can be used: their native library loads in this process.
 */
public final class FizzSupport {
    private static volatile Boolean enabled;

    private FizzSupport() {
    }

    /** Tries the load once and keeps the answer. */
    public static boolean isEnabled() {
        Boolean value = enabled;
        if (value == null) {
            value = NativeLibraryLoader.loadLibrary("fizz");
            enabled = value;
        }
        return value;
    }
}
