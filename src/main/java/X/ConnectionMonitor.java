/*
 * Reports whether the device currently has a network with internet capability, using the system
 * ConnectivityManager taken from the app-wide context when create() is called.
 */
package X;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Answers whether the device has a network connection now.
 */
public final class ConnectionMonitor {
    private final ConnectivityManager connectivityManager;

    private ConnectionMonitor(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public static ConnectionMonitor create() {
        return new ConnectionMonitor(
                (ConnectivityManager) AppContextProvider.getContext().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    public boolean isConnected() {
        // getSystemService can give null, in which case every check reports no connection.
        if (connectivityManager == null) {
            return false;
        }
        // With no active network, null capabilities count as not connected.
        NetworkCapabilities capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
