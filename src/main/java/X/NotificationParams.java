package X;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How a push notification arrived and how to show it: its push id and tray tag, its raw payload,
 * the channel it came through, its campaign and push notification ids, its priority, when it was
 * sent, and whether it was high priority, silent or replaces the tray entry already shown.
 */
public class NotificationParams {
    public final Context context;
    public Integer pushId;
    public String tag;
    public String payload;
    public String source;
    public String campaignId;
    public String pushNotificationId;
    public int priority;
    public long sentTime;
    public long receivedTime = System.currentTimeMillis();
    public boolean highPriority;
    public boolean silent;
    public boolean replaceExisting;

    public NotificationParams(Context context, Integer pushId, String tag, String payload, String source,
            String campaignId, String pushNotificationId, int priority, long sentTime, boolean highPriority,
            boolean silent, boolean replaceExisting) {
        this.context = context;
        this.pushId = pushId;
        this.tag = tag;
        this.payload = payload;
        this.source = source;
        this.campaignId = campaignId;
        this.pushNotificationId = pushNotificationId;
        this.priority = priority;
        this.sentTime = sentTime;
        this.highPriority = highPriority;
        this.silent = silent;
        this.replaceExisting = replaceExisting;
    }

    /** Everything but the context and the payload, which travels on its own. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("push_id", pushId);
            json.putOpt("tag", tag);
            json.putOpt("source", source);
            json.putOpt("campaign_id", campaignId);
            json.putOpt("push_notification_id", pushNotificationId);
            json.put("priority", priority);
            json.put("sent_time", sentTime);
            json.put("received_time", receivedTime);
            json.put("high_priority", highPriority);
            json.put("silent", silent);
            json.put("replace_existing", replaceExisting);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** Reads what toJson wrote; null or unreadable text gives empty params. */
    public static NotificationParams parse(Context context, String text) {
        JSONObject json;
        try {
            json = text == null ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        NotificationParams params = new NotificationParams(context,
                json.has("push_id") ? json.optInt("push_id") : null,
                json.has("tag") ? json.optString("tag") : null,
                null,
                json.has("source") ? json.optString("source") : null,
                json.has("campaign_id") ? json.optString("campaign_id") : null,
                json.has("push_notification_id") ? json.optString("push_notification_id") : null,
                json.optInt("priority"),
                json.optLong("sent_time"),
                json.optBoolean("high_priority"),
                json.optBoolean("silent"),
                json.optBoolean("replace_existing"));
        params.receivedTime = json.optLong("received_time", params.receivedTime);
        return params;
    }
}
