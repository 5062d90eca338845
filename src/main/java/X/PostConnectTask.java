package X;

/**
 * Marks, in the time spent markers, when the gateway connection first came up.
 */
public final class PostConnectTask implements Runnable {
    @Override
    public void run() {
        TimeSpentTracker.getInstance().markCustom("gateway_connected");
    }
}
