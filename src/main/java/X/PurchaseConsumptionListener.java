package X;

import java.util.Map;

/**
 * Told, per product id, whether its purchase was consumed.
 */
public interface PurchaseConsumptionListener {
    void onPurchasesConsumed(Map<Object, Object> results);
}
