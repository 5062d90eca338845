package common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Makes the intents that open the app from a notification.
 */
public final class NotificationIntentFactory {
    /** Opens the main screen with the params as extras, on uri unless it is empty. */
    public PendingIntent createContentIntent(Context context, NotificationParams params, String uri) {
        Intent intent = new Intent().setClassName(context, "com.facebook.lite.MainActivity");
        if (uri != null && !uri.isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
        }
        intent.putExtra("notification_id", params.notificationId);
        intent.putExtra("user_id", params.userId);
        intent.putExtra("count", params.count);
        intent.putExtra("timestamp", params.timestamp);
        intent.putExtra("is_foreground_service", params.isForegroundService);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int requestCode = params.notificationId == null ? 0 : params.notificationId.hashCode();
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
