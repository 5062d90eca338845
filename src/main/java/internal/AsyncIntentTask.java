/*
 * Runs one push intent through a new FbnsIntentService built on the given context, then finishes
 * the receiver's pending broadcast result.
 */
package internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.lite.FbnsIntentService;

/**
 * Handles a push intent inside the receiver's goAsync window, then finishes the broadcast.
 */
public final class AsyncIntentTask implements Runnable {
    private final BroadcastReceiver.PendingResult pendingResult;
    private final Context context;
    private final Intent intent;
    private final BroadcastReceiver receiver;

    public AsyncIntentTask(BroadcastReceiver.PendingResult pendingResult, Context context, Intent intent,
            BroadcastReceiver receiver) {
        this.pendingResult = pendingResult;
        this.context = context;
        this.intent = intent;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        try {
            new FbnsIntentService("FbnsIntentService", context).processIntent(intent);
        } catch (RuntimeException e) {
            // Only runtime exceptions are caught and logged under the receiver's class name;
            // errors still propagate once finish has run.
            LiteLog.error(receiver.getClass().getSimpleName(), "Failed to process intent.", e);
        } finally {
            // Done in finally so the broadcast ends even when processing throws.
            pendingResult.finish();
        }
    }
}
