/*
 * Finds the placed notifications widgets and, if there are any, queues one WidgetUpdateTask for
 * all their ids on the default background executor, carrying the caller's reason, such as an app
 * upgrade.
 */
package common;

import X.BackgroundExecutors;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.facebook.lite.notification.widget.receiver.NotificationsWidgetProvider;

/**
 * Redraws every placed notifications widget, in the background.
 */
public final class NotificationsWidgetUpdater {
    private NotificationsWidgetUpdater() {
    }

    public static void update(Context context, Integer reason) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return;
        }
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, NotificationsWidgetProvider.class));
        if (ids == null || ids.length == 0) {
            return;
        }
        // Uses the application context when there is one, so the background task holds the
        // long-lived context rather than the caller's.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BackgroundExecutors.DEFAULT.execute(new WidgetUpdateTask(appContext, null, null, reason, ids));
    }
}
