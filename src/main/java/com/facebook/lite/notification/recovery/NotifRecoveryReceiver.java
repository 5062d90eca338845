/*
 * Turns app-upgrade and boot-complete broadcasts into the reasons "upgrade" and "reboot" and runs
 * NotifRecoveryTask on a background executor, holding the broadcast open with goAsync. Any other
 * action returns before goAsync is called.
 */
package com.facebook.lite.notification.recovery;

import X.BackgroundExecutors;
import common.NotifRecoveryTask;
import common.Startup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NotifRecoveryReceiver extends BroadcastReceiver {
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String str;
        if ("android.intent.action.MY_PACKAGE_REPLACED".equals(action)) {
            str = "upgrade";
        } else if ("android.intent.action.BOOT_COMPLETED".equals(action)) {
            str = "reboot";
        } else {
            return;
        }
        PendingResult goAsync = goAsync();
        Startup.ensureReady();
        BackgroundExecutors.DEFAULT.execute(new NotifRecoveryTask(goAsync, context, str));
    }
}
