package com.facebook.lite.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import X.AppContextProvider;
import X.DeviceInfo;

/**
 * The device's screen density, network state and hardware info.
 */
public final class AndroidDeviceUtil {
    public final Context context;
    /** The device's hardware and OS info, gathered on first use. */
    public final DeviceInfo info;

    public AndroidDeviceUtil(Context context) {
        this.context = context;
        this.info = DeviceInfo.getInstance(context);
    }

    public static float getDensity() {
        return AppContextProvider.getContext().getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * getDensity());
    }

    /** Whether there is an active network, connected or about to be. */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = connectivityManager();
        return manager != null && manager.getActiveNetwork() != null;
    }

    /** Whether the active network reaches the internet. */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = connectivityManager();
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Whether the device is connected (the same as isNetworkConnected). */
    public static boolean A0M() {
        return isNetworkConnected();
    }

    /** Whether the system is in dark mode. */
    public static boolean A0I() {
        int mode = AppContextProvider.getContext().getResources().getConfiguration().uiMode
                & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return mode == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    /** Whether the device is moved through with keys: a D-pad, trackball or hardware keyboard. */
    public static boolean A0K() {
        android.content.res.Configuration configuration = AppContextProvider.getContext().getResources().getConfiguration();
        return configuration.navigation == android.content.res.Configuration.NAVIGATION_DPAD
                || configuration.navigation == android.content.res.Configuration.NAVIGATION_TRACKBALL
                || configuration.keyboard == android.content.res.Configuration.KEYBOARD_QWERTY;
    }

    /**
     * The active network's transport: 1 Wi-Fi, 2 cellular, 3 ethernet, 4 other, 0 none.
     */
    public static int A08() {
        ConnectivityManager manager = connectivityManager();
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return 0;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 1;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 2;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return 3;
        }
        return 4;
    }

    private static ConnectivityManager connectivityManager() {
        return (ConnectivityManager) AppContextProvider.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
