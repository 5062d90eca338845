package com.facebook.lite.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * For test runs only: shows a simulated low-balance notice when the test sends
 * com.facebook.lite.BALANCE_SIMULATION_NOTIFICATION with a "message" extra.
 */
public class BalanceSimulationNotificationBroadcastReceiver extends BroadcastReceiver {
    public static volatile String lastMessage;
    public final int variant;

    public BalanceSimulationNotificationBroadcastReceiver(int variant) {
        this.variant = variant;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        lastMessage = message != null ? message : "balance_simulation";
        Toast.makeText(context, lastMessage, Toast.LENGTH_SHORT).show();
    }
}
