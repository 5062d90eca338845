/*
 * Run once the update started for an options-changed broadcast is done, it hands that broadcast's
 * pending result and the provider to NotificationsWidgetProvider.finishBroadcast under the
 * options-changed finish point, so the broadcast ends only after the background work.
 */
package common;

import android.content.BroadcastReceiver;

import com.facebook.lite.notification.widget.receiver.NotificationsWidgetProvider;

/**
 * Finishes the widget's options-changed broadcast once the update task is done.
 */
public final class OptionsChangedFinishCallback implements Runnable {
    private final BroadcastReceiver.PendingResult pendingResult;
    private final NotificationsWidgetProvider provider;

    public OptionsChangedFinishCallback(BroadcastReceiver.PendingResult pendingResult,
            NotificationsWidgetProvider provider) {
        this.pendingResult = pendingResult;
        this.provider = provider;
    }

    @Override
    public void run() {
        NotificationsWidgetProvider.finishBroadcast(pendingResult, FinishPoint.OPTIONS_CHANGED, provider);
    }
}
