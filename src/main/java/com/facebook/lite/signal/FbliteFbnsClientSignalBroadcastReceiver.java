/*
 * Turns the SYS_ENTER broadcast action into a screen_on_signal app signal, but only while the
 * experiment flag is on; the flag defaults to off. Every other action is ignored.
 */
package com.facebook.lite.signal;

import X.AppState;
import X.ExperimentConfig;
import X.SignalBroadcastReceiver;

import android.content.Context;
import android.content.Intent;

public class FbliteFbnsClientSignalBroadcastReceiver extends SignalBroadcastReceiver {
    @Override
    public final void doReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.facebook.oxygen.services.fbns.SYS_ENTER".equals(action) && ExperimentConfig.get().getBoolean(4611698856365195264L, false)) {
            AppState.sendSignal(context, "screen_on_signal");
        }
    }
}
