package X;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.util.function.Consumer;

/**
 * A network monitor on a platform network callback, which its owner registers: the listener is
 * told true when a network becomes available and false when one is lost.
 */
public final class NetworkCallbackMonitor extends NetworkMonitor {
    public final ConnectivityManager.NetworkCallback networkCallback;

    public NetworkCallbackMonitor(Consumer<Boolean> listener) {
        this.networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                listener.accept(true);
            }

            @Override
            public void onLost(Network network) {
                listener.accept(false);
            }
        };
    }

    @Override
    public void stop(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (manager != null) {
                manager.unregisterNetworkCallback(networkCallback);
            }
        } catch (IllegalArgumentException e) {
            // The callback was never registered.
        }
    }
}
