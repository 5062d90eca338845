package com.android.billingclient.api;

/**
 * Stand-in for the app store's billing library, whose billing service can't be had here. The
 * connection is set up at once and always succeeds, and the client knows of no purchase: nothing
 * is ever paid for.
 */
public class BillingClient {
    /** The response codes this stand-in gives. */
    public @interface BillingResponseCode {
        int OK = 0;
    }

    private volatile boolean ready;

    public boolean isReady() {
        return ready;
    }

    /** Tells the listener, on the calling thread, that the client is ready. */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }
}
