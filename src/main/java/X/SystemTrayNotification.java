package X;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A push notification for the system tray, read from its JSON payload. The payload's keys:
 * "type", "title", "message", "id" (the notification id), "tag" (the tray tag), "params" (logging
 * parameters), "profile_pic_url", "rich_content" (image urls by key, such as "rc_url"), "layout"
 * ("legacy" for the old layout), "channel_id", "action", "extras", "campaign_id", "data",
 * "encryption_type", the buttons and alarms of TrayNotifications and NotificationPresenter and, for
 * chat messages, "thread_key".
 * Every notification sits in the tray under its tag with id 0.
 */
public class SystemTrayNotification extends NotificationEvent {
    public final String originalJson;
    public final JSONObject json;
    public Integer encryptionType;
    public Integer pushId;
    public final String tag;
    public final String notificationType;
    public final Map<String, String> richContentMap = new HashMap<>();
    /** The event logged when the notification was received; null when none was. */
    public AnalyticsEvent analyticsEvent;

    /** A null tag means the payload's own, or one made from the notification id. */
    public SystemTrayNotification(Integer encryptionType, String originalJson, Integer pushId, String tag,
            JSONObject json) {
        this.encryptionType = encryptionType;
        this.originalJson = originalJson;
        this.pushId = pushId;
        this.json = json;
        this.notificationType = json.optString("type", "");
        if (tag == null) {
            tag = json.optString("tag", "");
            if (tag.isEmpty()) {
                tag = "notif_" + getPayloadKey();
            }
        }
        this.tag = tag;
        JSONObject richContent = json.optJSONObject("rich_content");
        if (richContent != null) {
            for (Iterator<String> keys = richContent.keys(); keys.hasNext(); ) {
                String key = keys.next();
                richContentMap.put(key, richContent.optString(key));
            }
        }
    }

    /** The payload's "encryption_type" "ENCRYPTED" marks an end-to-end encrypted message. */
    public static SystemTrayNotification parse(String originalJson) throws JSONException {
        JSONObject json = new JSONObject(originalJson);
        boolean encrypted =
                EncryptionTypes.toName(EncryptionTypes.ENCRYPTED).equals(json.optString("encryption_type"));
        return new SystemTrayNotification(encrypted ? EncryptionTypes.ENCRYPTED : IntConstants.DEFAULT_ENCRYPTION,
                originalJson, null, null, json);
    }

    public String getTitle() {
        return json.optString("title", "");
    }

    public String getMessage() {
        return json.optString("message", "");
    }

    /** The notification id, or a hash of the payload when it has none. */
    public String getPayloadKey() {
        String id = json.optString("id", "");
        return id.isEmpty() ? Integer.toHexString(originalJson == null ? 0 : originalJson.hashCode()) : id;
    }

    public TrayId getTrayId() {
        return new TrayId(tag, 0);
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = json.optJSONObject("params");
        return params != null ? params : new JSONObject();
    }
}
