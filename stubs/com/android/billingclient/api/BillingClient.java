package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app store's billing library, whose billing service can't be had here. The
 * connection is set up at once and always succeeds, and the client knows of no purchase: nothing
 * is ever paid for. Its owned purchases start empty and nothing in the app adds to them; a
 * consumed purchase leaves them.
 */
public class BillingClient {
    /** The response codes this stand-in gives. */
    public @interface BillingResponseCode {
        int OK = 0;
        int ITEM_NOT_OWNED = 8;
    }

    /** The product types that purchases are asked for by. */
    public @interface SkuType {
        String INAPP = "inapp";
    }

    private volatile boolean ready;
    protected final List<Purchase> ownedPurchases = new ArrayList<>();

    public boolean isReady() {
        return ready;
    }

    /** Tells the listener, on the calling thread, that the client is ready. */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    /** Tells the listener, on the calling thread, of the owned purchases (of any type). */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> purchases;
        synchronized (ownedPurchases) {
            purchases = new ArrayList<>(ownedPurchases);
        }
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }

    /** Drops the owned purchase of the token and tells the listener, on the calling thread. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        boolean owned;
        synchronized (ownedPurchases) {
            owned = ownedPurchases.removeIf(purchase -> purchase.getPurchaseToken().equals(token));
        }
        listener.onConsumeResponse(owned ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"), token);
    }
}
