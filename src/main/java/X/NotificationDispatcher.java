package X;

import android.util.Log;

/**
 * Shows a notification event that a service hands back, such as a snoozed one whose time is up.
 */
public final class NotificationDispatcher {
    private NotificationDispatcher() {
    }

    public static void dispatch(NotificationParams request, NotificationEvent event) {
        if (event instanceof SystemTrayNotification) {
            NotificationPresenter.display(request, (SystemTrayNotification) event);
        } else {
            Log.w("NotificationDispatcher", "Not a tray notification: " + event);
        }
    }
}
