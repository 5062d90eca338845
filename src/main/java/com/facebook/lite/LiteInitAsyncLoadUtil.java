/*
 * Starts the primary and secondary init tasks, each on its own thread and each only when LitePrefs
 * says it should run.
 */
package com.facebook.lite;

import internal.LiteLog;
import internal.LitePrefs;
import internal.PrimaryInitTask;
import internal.SecondaryInitTask;
import internal.ConfigSource;
import internal.Configs;

import java.util.ArrayList;
import java.util.Iterator;

public class LiteInitAsyncLoadUtil {
    public static final boolean isAsyncLoadEnabled(ConfigSource config) {
        return config.getBool(4611698856358248448L, false);
    }

    public static void runAsyncInit() {
        ArrayList arrayList = new ArrayList();
        if (LitePrefs.shouldRunPrimaryInit()) {
            arrayList.add(new PrimaryInitTask());
        } else if (isAsyncLoadEnabled(Configs.get())) {
            LiteLog.warn("LiteInitAsyncLoadUtil", "We should never reach here");
        }
        if (LitePrefs.shouldRunSecondaryInit()) {
            arrayList.add(new SecondaryInitTask());
        }
        // Threads are started and never joined, so this method returns before either task finishes
        // and the two may run concurrently.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            new Thread((Runnable) it.next()).start();
        }
    }
}
