package com.android.billingclient.api;

/**
 * Stand-in for the billing library's connection listener: told when a connection is set up (or
 * failed to be), and when an open one is lost.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
