package X;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tray notification as the notification services read it back from an action's intent.
 */
public class NotificationPayload extends SystemTrayNotification {
    public final String type;
    /** The intent action that opens the notification's target in the app. */
    public final String action;
    public final String pushJson;

    public NotificationPayload(String originalJson, JSONObject json) {
        super(IntConstants.DEFAULT_ENCRYPTION, originalJson, null, null, json);
        this.type = notificationType;
        this.action = json.optString("action", "android.intent.action.VIEW");
        this.pushJson = originalJson;
    }

    /** Unreadable or null text gives an empty payload. */
    public static NotificationPayload parse(String originalJson) {
        JSONObject json;
        try {
            json = originalJson == null ? new JSONObject() : new JSONObject(originalJson);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        return new NotificationPayload(originalJson, json);
    }

    public String getId() {
        return getPayloadKey();
    }

    public TrayId getNotificationInfo() {
        return getTrayId();
    }

    /** The payload's "extras" object; empty when it has none. */
    public EventExtras getExtras() {
        JSONObject extras = json.optJSONObject("extras");
        try {
            return extras == null ? new EventExtras() : new EventExtras(extras.toString());
        } catch (JSONException e) {
            return new EventExtras();
        }
    }
}
