/*
 * Serves as the callback on a like's send future: only a result equal to Boolean.TRUE cancels the
 * notification and posts a translated "Like sent" toast on the UI thread, while any other result
 * or a failure just finishes the broadcast.
 */
package common;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.facebook.lite.notification.messaging.LikeMessageReceiver;
import com.google.common.util.concurrent.FutureCallback;

/**
 * Ends a like sent from a message notification: once it went out the notification (tag, id) is
 * removed; in every case the broadcast is finished.
 */
public final class LikeCompletionCallback implements FutureCallback<Object> {
    private final BroadcastReceiver.PendingResult pendingResult;
    private final Context context;
    private final String notificationTag;
    private final int notificationId;

    public LikeCompletionCallback(BroadcastReceiver.PendingResult pendingResult, Context context,
            LikeMessageReceiver receiver, String notificationTag, int notificationId) {
        this.pendingResult = pendingResult;
        this.context = context;
        this.notificationTag = notificationTag;
        this.notificationId = notificationId;
    }

    @Override
    public void onSuccess(Object sent) {
        try {
            // Boolean.TRUE.equals makes a null or non-Boolean result count as not sent, so the
            // notification stays in the tray.
            if (Boolean.TRUE.equals(sent)) {
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                if (manager != null) {
                    manager.cancel(notificationTag, notificationId);
                }
                UiThread.post(new ToastRunnable(context.getApplicationContext(), AppState.translate("Like sent")));
            }
        } finally {
            // Finishing in finally releases the broadcast even if cancelling or posting the toast
            // throws.
            finish();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        finish();
    }

    private void finish() {
        // A PendingResult may be finished only once, and a second call throws
        // IllegalStateException, which is swallowed here.
        try {
            pendingResult.finish();
        } catch (IllegalStateException e) {
            // Already finished by the receiver's own error path.
        }
    }
}
