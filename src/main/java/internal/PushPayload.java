package internal;

import X.NotificationParams;

import android.content.Context;

/**
 * One push as it reached the app, in the notification pipeline's terms (X.NotificationParams):
 * the push code passes its JSON data as the payload.
 */
public final class PushPayload extends NotificationParams {
    public PushPayload(Context context, Integer pushId, String tag, String payload, String source,
            String campaignId, String pushNotificationId, int priority, long sentTime, boolean highPriority,
            boolean silent, boolean replaceExisting) {
        super(context, pushId, tag, payload, source, campaignId, pushNotificationId, priority, sentTime,
                highPriority, silent, replaceExisting);
    }
}
