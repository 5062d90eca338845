package common;

import android.content.Context;

/**
 * Redraws the notifications widget when the app goes to the background, since what the user saw
 * in the app may have changed it. kind 0 is the only kind.
 */
public final class WidgetAppStateListener implements AppStateListener {
    public WidgetAppStateListener(int kind) {
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onBackground() {
        Context context = AppContext.get();
        if (context != null) {
            NotificationsWidgetUpdater.update(context, UpdateReason.APP_BACKGROUNDED);
        }
    }
}
