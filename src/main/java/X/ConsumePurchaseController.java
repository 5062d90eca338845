package X;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Consumes in-app purchases so they can be bought again: asks the billing client for the owned
 * purchases and consumes those of the given products.
 */
public class ConsumePurchaseController {
    public final PurchaseLogger logger = new PurchaseLogger();
    public final BillingClient billingClient;

    public ConsumePurchaseController(BillingClient billingClient) {
        this.billingClient = billingClient;
    }

    /**
     * Records, per product id in resultMap, whether its purchase was consumed (false when none is
     * owned or its consumption fails), and tells the listener once every consumption has answered.
     * The product details are not needed to consume.
     */
    public void consumePurchases(PurchaseConsumptionListener listener, List skuProductDetails, List productIds,
            Map resultMap) {
        for (Object productId : productIds) {
            resultMap.put(productId, Boolean.FALSE);
        }
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (queryResult, purchases) -> {
            // One count for each consumption and one for the query, which keeps the count above
            // zero until every consumption has been asked for.
            AtomicInteger pending = new AtomicInteger(1);
            for (Purchase purchase : purchases) {
                if (Collections.disjoint(purchase.getProducts(), productIds)) {
                    continue;
                }
                pending.incrementAndGet();
                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.consumeAsync(params, (consumeResult, token) -> {
                    for (String product : purchase.getProducts()) {
                        if (productIds.contains(product)) {
                            resultMap.put(product, consumeResult.getResponseCode() == BillingClient.BillingResponseCode.OK);
                        }
                    }
                    if (pending.decrementAndGet() == 0) {
                        listener.onPurchasesConsumed(resultMap);
                    }
                });
            }
            if (pending.decrementAndGet() == 0) {
                listener.onPurchasesConsumed(resultMap);
            }
        });
    }
}
