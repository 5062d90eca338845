package X;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A notification as the server describes it in JSON: {"id": 20021, "title": "...", "body": "..."}.
 * The id is required; the texts may be left out.
 */
public class NotificationConfig {
    public final int notificationId;
    public final String title;
    public final String body;

    public NotificationConfig(int notificationId, String title, String body) {
        this.notificationId = notificationId;
        this.title = title;
        this.body = body;
    }

    /** Null when the JSON is malformed or has no id. */
    public static NotificationConfig parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new NotificationConfig(object.getInt("id"), object.optString("title", null),
                    object.optString("body", null));
        } catch (JSONException e) {
            return null;
        }
    }
}
