/*
 * Adds no fields or behaviour to NotificationParams: the one constructor forwards each argument,
 * in the same order, to the parent, so receivedTime is still stamped at construction time.
 */
package X;

import android.content.Context;

/**
 * NotificationParams as a service hands them to the dispatcher.
 */
public class NotificationRequest extends NotificationParams {
    public NotificationRequest(Context context, Integer pushId, String tag, String payload, String source,
            String campaignId, String pushNotificationId, int priority, long sentTime, boolean highPriority,
            boolean silent, boolean replaceExisting) {
        super(context, pushId, tag, payload, source, campaignId, pushNotificationId, priority, sentTime,
                highPriority, silent, replaceExisting);
    }
}
