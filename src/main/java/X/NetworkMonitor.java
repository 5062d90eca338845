package X;

import android.content.Context;

/**
 * Watches the network for the push service until stopped.
 */
public abstract class NetworkMonitor {
    public abstract void stop(Context context);
}
