package X;

import java.util.Map;

/**
 * Logs purchase events as "iap_purchase_event" analytics events.
 */
public class PurchaseLogger {
    /** The product id and extras may be null. */
    public void logEvent(PurchaseEventType type, String productId, Map<String, String> extras) {
        AnalyticsEvent event = new AnalyticsEventBuilder("iap_purchase_event");
        event.addString("event_type", type.name());
        if (productId != null) {
            event.addString("product_id", productId);
        }
        if (extras != null) {
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                event.addString(extra.getKey(), extra.getValue());
            }
        }
        AnalyticsEvent.log(event, LogPolicy.BEST_EFFORT);
    }
}
