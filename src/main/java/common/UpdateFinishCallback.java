/*
 * Run after the widget update task, it passes the update broadcast's pending result and the
 * provider to NotificationsWidgetProvider.finishBroadcast under the UPDATE finish point, which
 * tells this finish apart from the options-changed one.
 */
package common;

import android.content.BroadcastReceiver;

import com.facebook.lite.notification.widget.receiver.NotificationsWidgetProvider;

/**
 * Finishes the widget's update broadcast once the update task is done.
 */
public final class UpdateFinishCallback implements Runnable {
    private final BroadcastReceiver.PendingResult pendingResult;
    private final NotificationsWidgetProvider provider;

    public UpdateFinishCallback(BroadcastReceiver.PendingResult pendingResult,
            NotificationsWidgetProvider provider) {
        this.pendingResult = pendingResult;
        this.provider = provider;
    }

    @Override
    public void run() {
        NotificationsWidgetProvider.finishBroadcast(pendingResult, FinishPoint.UPDATE, provider);
    }
}
