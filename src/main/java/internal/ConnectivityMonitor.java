package internal;

import com.facebook.lite.common.AndroidDeviceUtil;

/**
 * The last network state seen, refreshed when the platform reports a connectivity change.
 */
public final class ConnectivityMonitor {
    /** Whether the active network reached the internet at the last refresh. */
    public static volatile boolean connected;

    private ConnectivityMonitor() {
    }

    /** Reads the network state again and logs when it changed. */
    public static void refresh() {
        boolean now = AndroidDeviceUtil.isNetworkConnected();
        if (now != connected) {
            connected = now;
            LiteLog.debug("ConnectivityMonitor", now ? "connected" : "disconnected");
        }
    }
}
