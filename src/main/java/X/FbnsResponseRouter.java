/*
 * Dispatches each gateway message by its path string. Both message paths go to the notification
 * processor with the path kept. Token responses go to the token response handler. Ack
 * confirmations only add one to a metric tagged with the notification id. Unknown paths are logged
 * and dropped.
 */
package X;

import org.json.JSONObject;

/**
 * Routes what the gateway sends by path: notifications to the processor, token answers to the
 * token handler; ack confirmations are counted.
 */
public final class FbnsResponseRouter {
    private final FbnsNotificationProcessor processor;
    private final FbnsAnalyticsLogger analyticsLogger;
    private final FbnsTokenRegResponseHandler tokenHandler;

    public FbnsResponseRouter(FbnsNotificationProcessor processor, FbnsAnalyticsLogger analyticsLogger,
            FbnsTokenRegResponseHandler tokenHandler) {
        this.processor = processor;
        this.analyticsLogger = analyticsLogger;
        this.tokenHandler = tokenHandler;
    }

    public void route(String path, JSONObject payload) {
        // A switch on a String throws NullPointerException when path is null.
        switch (path) {
            case "/fbns_msg":
            case "/fbns_msg_hp":
                processor.onMessage(path, payload);
                break;
            case "/fbns_reg_req":
                tokenHandler.onResponse(payload);
                break;
            case "/fbns_msg_ack":
                analyticsLogger.metrics.record("fbns_ack_confirmed", new String[] {payload.optString("notif_id")}, 1L);
                break;
            default:
                Logger.warn("FbnsResponseRouter", "Unknown path %s", path);
        }
    }
}
