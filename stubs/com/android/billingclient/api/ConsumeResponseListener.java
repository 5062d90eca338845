package com.android.billingclient.api;

/**
 * Stand-in for the billing library's listener of a consumption: told the result and the token of
 * the purchase.
 */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
