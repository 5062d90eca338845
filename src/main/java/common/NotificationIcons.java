/*
 * Returns the drawable resource id used as the notifications' small icon.
 */
package common;

import com.facebook.lite.R;

/**
 * The app's notification icons.
 */
public final class NotificationIcons {
    private NotificationIcons() {
    }

    public static int getSmallIcon() {
        return R.drawable.notif_small_icon;
    }
}
