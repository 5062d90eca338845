/*
 * Copies a NotificationBuilder's fields onto a platform Notification.Builder, passing the channel
 * id only from API 26, adds a platform action for each NotificationAction, builds, and then merges
 * in the flags set directly on the source notification.
 */
package X;

import android.app.Notification;
import android.graphics.drawable.Icon;
import android.os.Build;

/**
 * Builds the notification a NotificationBuilder describes.
 */
public final class NotificationCompiler {
    private final NotificationBuilder source;

    public NotificationCompiler(NotificationBuilder source) {
        this.source = source;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification base = source.notification;
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(source.context, source.channelId)
                : new Notification.Builder(source.context);
        // The time shows only when when is nonzero; NotificationBuilder starts it at its creation
        // time, so it shows unless set to 0.
        builder.setSmallIcon(base.icon)
                .setWhen(base.when)
                .setShowWhen(base.when != 0L)
                .setContentTitle(source.contentTitle)
                .setContentText(source.contentText)
                .setContentIntent(source.contentIntent)
                .setPriority(source.priority)
                .setColor(source.color)
                .setOngoing(source.ongoing)
                .setOnlyAlertOnce(source.onlyAlertOnce);
        if (source.fullScreenIntent != null) {
            builder.setFullScreenIntent(source.fullScreenIntent, true);
        }
        for (NotificationAction action : source.actions) {
            builder.addAction(new Notification.Action.Builder(
                    Icon.createWithResource(source.context, action.icon), action.title, action.intent).build());
        }
        Notification notification = builder.build();
        // Flags such as FLAG_AUTO_CANCEL from setAutoCancel exist only on base, so they are ORed
        // in after build; OR keeps the flags the platform builder set, such as FLAG_ONGOING_EVENT
        // from setOngoing.
        notification.flags |= base.flags;
        return notification;
    }
}
