package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the billing library's listener of a purchases query: told the result and the
 * purchases owned.
 */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
}
