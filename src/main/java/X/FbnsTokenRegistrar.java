package X;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the gateway for an app's push token, over the client set once it exists.
 */
public final class FbnsTokenRegistrar {
    public volatile FbnsDgwClient client;

    /** False when the request could not go out (no client, or not connected). */
    public boolean request(String packageName, String appId, String requestId, String traceId) {
        FbnsDgwClient current = client;
        if (current == null) {
            return false;
        }
        try {
            JSONObject payload = new JSONObject()
                    .put("pkg_name", packageName)
                    .put("appid", appId)
                    .put("request_id", requestId)
                    .put("tid", traceId);
            return current.send("/fbns_reg_req", payload);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
