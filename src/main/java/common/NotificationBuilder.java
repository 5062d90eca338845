/*
 * Collects fields in this object and copies them into a platform Notification.Builder only when
 * build runs, so setters can come in any order and only the last value of each counts. when is
 * read from the public notification's field at build time, letting callers overwrite it first.
 */
package common;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.facebook.lite.R;

/**
 * Builds a notification on a channel. notification holds the fields set on it directly (such as
 * when); the rest are set through this builder.
 */
public final class NotificationBuilder {
    public final Notification notification = new Notification();
    public boolean ongoing;
    public boolean onlyAlertOnce;
    public PendingIntent contentIntent;
    private final Context context;
    private final String channelId;
    private int smallIcon;
    private CharSequence contentTitle;
    private CharSequence contentText;
    private Integer color;
    /**
     * Private unless changed; applyDefaults sets the same value again alongside the colour.
     */
    private int visibility = Notification.VISIBILITY_PRIVATE;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // Stamps the creation time; build shows it only while when is not 0, so setting
        // notification.when to 0 hides the time.
        this.notification.when = System.currentTimeMillis();
    }

    public NotificationBuilder setSmallIcon(int icon) {
        this.smallIcon = icon;
        return this;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        this.contentTitle = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        this.contentText = text;
        return this;
    }

    /** The app's defaults: its accent colour, and private visibility on the lock screen. */
    public NotificationBuilder applyDefaults() {
        this.color = context.getColor(R.color.notif_icon_color);
        this.visibility = Notification.VISIBILITY_PRIVATE;
        return this;
    }

    public Notification build() {
        // The channel constructor exists from API 26; earlier versions use the plain one and
        // channelId is not used.
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setSmallIcon(smallIcon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setOngoing(ongoing)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setContentIntent(contentIntent)
                .setWhen(notification.when)
                .setShowWhen(notification.when != 0L)
                .setVisibility(visibility);
        // Without applyDefaults the colour stays null and no colour is set on the builder.
        if (color != null) {
            builder.setColor(color);
        }
        return builder.build();
    }
}
