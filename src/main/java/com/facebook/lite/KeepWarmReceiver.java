/*
 * Each broadcast finishes the previous pending result, if any. It then holds a new one via goAsync
 * and runs a KeepWarmTask, which receives this receiver, on a new thread.
 */
package com.facebook.lite;

import internal.KeepWarmTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class KeepWarmReceiver extends BroadcastReceiver {

    public BroadcastReceiver.PendingResult pendingResult = null;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Finishing an already finished result throws; that exception is swallowed so the new
        // round can still start.
        try {
            BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
            if (pendingResult != null) {
                pendingResult.finish();
            }
        } catch (IllegalStateException | NullPointerException unused) {
        }
        this.pendingResult = goAsync();
        // Seconds per round default to 9 when the extra is absent.
        Runnable r = new KeepWarmTask(context, intent, this, intent.getIntExtra("EXTRA_SEC_PER_ROUND", 9));
        new Thread(r).start();
    }
}
