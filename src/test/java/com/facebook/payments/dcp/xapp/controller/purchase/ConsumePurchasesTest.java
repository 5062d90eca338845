/*
 * Calls the coroutine body behind ConsumePurchaseController's consumePurchasesAsync directly and
 * returns the one map handed to its listener, which maps each requested product to whether it was
 * consumed. The first controller's client owns nothing. The second's client starts with two
 * purchases, coins by productId and hat by productIds, and that controller is used twice, so its
 * second call sees what the first consumed.
 */
package com.facebook.payments.dcp.xapp.controller.purchase;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import X.ConsumePurchaseController;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Consuming purchases asks the billing client for what it owns: nothing, unless a test buys it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsumePurchasesTest {

    @Test
    public void onlyAnOwnedPurchaseOfTheProductsIsConsumedAndOnlyOnce() throws Exception {
        assertEquals(Map.of("coins", false), consume(new ConsumePurchaseController(new BillingClient()), "coins"));

        Purchase coins = new Purchase("{\"productId\":\"coins\",\"purchaseToken\":\"token-1\"}", "");
        // hat is named through a productIds array rather than a single productId, so both JSON
        // forms are exercised.
        Purchase hat = new Purchase("{\"productIds\":[\"hat\"],\"purchaseToken\":\"token-2\"}", "");
        ConsumePurchaseController paid = new ConsumePurchaseController(new BillingClient() {
            {
                ownedPurchases.add(coins);
                ownedPurchases.add(hat);
            }
        });
        // coins is owned and consumed, while gems was never bought.
        assertEquals(Map.of("coins", true, "gems", false), consume(paid, "coins", "gems"));
        // coins now reports false because the previous call consumed it, and hat is consumed for
        // the first time.
        assertEquals(Map.of("coins", false, "hat", true), consume(paid, "coins", "hat"));
    }

    /** What the listener is told, through the coroutine body that runs the consumption. */
    private static Map<Object, Object> consume(ConsumePurchaseController controller, String... productIds) {
        List<Map<Object, Object>> told = new ArrayList<>();
        // invoke is called with a null scope and a null continuation, and the size check right
        // after relies on it finishing its report before returning.
        new ConsumePurchaseController$consumePurchasesAsync$1(told::add, controller, List.of(), List.of(productIds),
                new HashMap<>(), null).invoke(null, null);
        // Exactly one report per run; a second one would mean the listener was told twice.
        assertEquals(1, told.size());
        return told.get(0);
    }
}
