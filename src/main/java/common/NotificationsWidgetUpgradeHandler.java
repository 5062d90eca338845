package common;

import android.content.Context;

/**
 * Redraws the notifications widgets after the app was upgraded, with the new code's layout.
 */
public final class NotificationsWidgetUpgradeHandler {
    private NotificationsWidgetUpgradeHandler() {
    }

    public static void onAppUpgraded(Context context) {
        NotificationsWidgetUpdater.update(context, UpdateReason.APP_UPGRADE);
    }
}
