package X;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

/**
 * Follows whether the device has a default network, from the platform's network callbacks.
 * Before API 24 there are no such callbacks and it reads the active network once.
 */
public final class NetworkObserver {
    /** The observer in use; null when the app does not observe the network. */
    public static volatile NetworkObserver sInstance;

    public volatile boolean connected;

    public NetworkObserver() {
        ConnectivityManager manager = (ConnectivityManager) AppContextProvider.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        connected = manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnected();
        if (Build.VERSION.SDK_INT >= 24) {
            manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    connected = true;
                }

                @Override
                public void onLost(Network network) {
                    connected = false;
                }
            });
        }
    }
}
