package X;

import java.util.List;
import java.util.Map;

/**
 * Consumes in-app purchases so they can be bought again. Stand-in for the app store's billing
 * service, which this build does not have: nothing is ever paid for, so no product has a purchase
 * to consume and each one is reported as not consumed.
 */
public class ConsumePurchaseController {
    public final PurchaseLogger logger = new PurchaseLogger();

    /**
     * Records false for each product id in resultMap and tells the listener. The product details
     * are not needed when there is nothing to consume.
     */
    public void consumePurchases(PurchaseConsumptionListener listener, List skuProductDetails, List productIds,
            Map resultMap) {
        for (Object productId : productIds) {
            resultMap.put(productId, Boolean.FALSE);
        }
        listener.onPurchasesConsumed(resultMap);
    }
}
