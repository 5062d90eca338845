/*
 * Turns the NGW_CONNECTED broadcast action into an ngw_connected app signal, gated by an
 * experiment flag that defaults to off. Other actions are ignored.
 */
package com.facebook.lite.signal;

import X.AppState;
import X.ExperimentConfig;
import X.SignalBroadcastReceiver;

import android.content.Context;
import android.content.Intent;

public class FbliteNgwConnectedBroadcastReceiver extends SignalBroadcastReceiver {
    @Override
    public final void doReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.facebook.oxygen.services.fbns.NGW_CONNECTED".equals(action) && ExperimentConfig.get().getBoolean(4611698856366637056L, false)) {
            AppState.sendSignal(context, "ngw_connected");
        }
    }
}
