package X;

import org.json.JSONObject;

/**
 * Makes tray notifications from payloads that have already been read as JSON.
 */
public final class NotificationParser {
    private NotificationParser() {
    }

    public static SystemTrayNotification create(Integer encryptionType, String originalJson, Integer pushId,
            String tag, JSONObject json) {
        return new SystemTrayNotification(encryptionType, originalJson, pushId, tag, json);
    }
}
