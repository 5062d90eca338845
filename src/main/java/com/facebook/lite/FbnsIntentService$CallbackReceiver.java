/*
 * Routes an incoming push intent to one of several paths. A config flag selects async handling
 * inside the receiver via goAsync. Otherwise, when TargetSdk.isAtLeast passes for 31, the intent
 * goes to PushJobStarter; for 26 it starts FbnsForegroundService as a foreground service. For the
 * remaining case the intent is aimed at FbnsIntentService and resolved through ServiceResolver. On
 * success, a partial wake lock is taken and stored under an id that is also put in the intent.
 */
package com.facebook.lite;

import internal.ContextChecks;
import internal.Checks;
import internal.LiteLog;
import internal.Configs;
import internal.RouteTables;
import internal.RouteDomain;
import internal.RouteTable;
import internal.ServiceResolver;
import internal.WakefulReceiver;
import internal.AsyncIntentTask;
import internal.AsyncIntentRunner;
import internal.TargetSdk;
import internal.PushJobStarter;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

import java.util.List;
import java.util.Set;

public class FbnsIntentService$CallbackReceiver extends WakefulReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Configs.get().getBool(4611697774289747968L, false)) {
            // goAsync keeps the broadcast alive after onReceive returns, and the task is handed
            // the PendingResult. If starting the task throws, the result is finished here so the
            // broadcast is not left open.
            BroadcastReceiver.PendingResult goAsync = goAsync();
            try {
                AsyncIntentRunner.run(context, new AsyncIntentTask(goAsync, context, intent, this));
            } catch (Throwable th) {
                LiteLog.error("FbnsIntentService", "Failed to process intent.", th);
                goAsync.finish();
            }
        } else if (TargetSdk.isAtLeast(context, 31)) {
            PushJobStarter.start(context, intent);
        } else {
            ContextChecks.check(context, 0);
            if (TargetSdk.isAtLeast(context, 26)) {
                intent.setClass(context, FbnsForegroundService.class);
                // Returns at once. The started service must call startForeground itself, which
                // FbnsIntentService does in onStartCommand when isForeground is true.
                context.startForegroundService(intent);
                return;
            }
            intent.getAction();
            // Intents without an action are dropped without logging.
            if (intent.getAction() != null) {
                intent.setClass(context, FbnsIntentService.class);
                SparseArray sparseArray = wakeLocks;
                synchronized (sparseArray) {
                    // The intent gets the id from before the increment. If the increment overflows
                    // (for example i = Integer.MAX_VALUE gives a negative next value), numbering
                    // restarts at 1.
                    int i = nextWakeLockId;
                    nextWakeLockId = i + 1;
                    if (nextWakeLockId <= 0) {
                        nextWakeLockId = 1;
                    }
                    // This id ties the intent to the wake lock stored under the same key in
                    // wakeLocks below.
                    intent.putExtra("androidx.contentpager.content.wakelockid", i);
                    RouteTable build = RouteTables.get().build();
                    RouteDomain domain = build.domain;
                    Set names = build.names;
                    List entries = build.entries;
                    ComponentName resolve = new ServiceResolver(domain, "FBNS_DEFAULT_DOMAIN", entries, names).resolve(context, intent);
                    if (resolve != null) {

                        PowerManager powerManager = (PowerManager) context.getSystemService("power");
                        Checks.requireNonNull(powerManager);
                        String flattenToShortString = resolve.flattenToShortString();
                        StringBuilder sb2 = new StringBuilder("wake:");
                        sb2.append(flattenToShortString);
                        // Flag 1 is PowerManager.PARTIAL_WAKE_LOCK. Because it is not reference
                        // counted, a single release frees it, and the 60-second timeout frees it
                        // in any case.
                        PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, sb2.toString());
                        newWakeLock.setReferenceCounted(false);
                        newWakeLock.acquire(60000);
                        sparseArray.put(i, newWakeLock);
                        return;
                    }
                }
                // Reached only when the resolver returned null; no wake lock is taken in that
                // case.
                String canonicalName = FbnsIntentService.class.getCanonicalName();
                LiteLog.logFormat("FbnsCallbackReceiver", "service %s does not exist", canonicalName);
            }
        }
    }
}
