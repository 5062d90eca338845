package X;

import android.os.Build;

/**
 * The general context sent with analytics events: the device and the OS.
 */
public final class _1GB {
    private _1GB() {
    }

    public static _0Oq A01() {
        return new _0Oq()
                .A05("os_version", Build.VERSION.RELEASE)
                .A05("sdk_int", Build.VERSION.SDK_INT)
                .A05("manufacturer", Build.MANUFACTURER)
                .A05("model", Build.MODEL);
    }
}
