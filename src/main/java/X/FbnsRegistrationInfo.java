/*
 * Holds one app's registration and converts it to and from the JSON string stored for each
 * package. fromJson requires "pkg_name", turns a missing app id or token into null and a missing
 * timestamp into 0.
 */
package X;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One app's registration with the push service, as stored in JSON.
 */
public final class FbnsRegistrationInfo {
    public final String packageName;
    public final String appId;
    public final String token;
    /** When the registration was made (wall clock, ms). */
    public final long timestamp;

    public FbnsRegistrationInfo(String packageName, String appId, String token, long timestamp) {
        this.packageName = packageName;
        this.appId = appId;
        this.token = token;
        this.timestamp = timestamp;
    }

    public static FbnsRegistrationInfo fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // getString throws JSONException when "pkg_name" is absent; FbnsRegistrationState catches
        // it and treats the entry as unreadable.
        return new FbnsRegistrationInfo(object.getString("pkg_name"), object.optString("appid", null),
                object.optString("token", null), object.optLong("timestamp", 0));
    }

    public String toJson() {
        try {
            return new JSONObject()
                    .put("pkg_name", packageName)
                    .put("appid", appId)
                    .put("token", token)
                    .put("timestamp", timestamp)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
