package internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.lite.KeepWarmReceiver;

/**
 * Keeps one keep-warm broadcast open for a round, which keeps the process at receiver priority,
 * then finishes it unless a newer broadcast has already taken over.
 */
public final class KeepWarmTask implements Runnable {
    private final Intent intent;
    private final KeepWarmReceiver receiver;
    private final int secondsPerRound;
    private final BroadcastReceiver.PendingResult pendingResult;

    public KeepWarmTask(Context context, Intent intent, KeepWarmReceiver receiver, int secondsPerRound) {
        this.intent = intent;
        this.receiver = receiver;
        this.secondsPerRound = secondsPerRound;
        this.pendingResult = receiver.pendingResult;
    }

    @Override
    public void run() {
        LiteLog.debug("KeepWarmTask", "round of " + secondsPerRound + " s for " + intent.getAction());
        try {
            Thread.sleep(secondsPerRound * 1000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (receiver) {
            if (pendingResult == null || receiver.pendingResult != pendingResult) {
                return;
            }
            receiver.pendingResult = null;
        }
        try {
            pendingResult.finish();
        } catch (IllegalStateException e) {
            // Already finished by the receiver.
        }
    }
}
