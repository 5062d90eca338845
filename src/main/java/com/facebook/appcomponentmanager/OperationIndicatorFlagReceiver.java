/*
 * Declares a broadcast receiver whose onReceive ignores every intent, so a delivered broadcast
 * leads to no action.
 */
package com.facebook.appcomponentmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OperationIndicatorFlagReceiver extends BroadcastReceiver {
	@Override
    public final void onReceive(Context context, Intent intent) {
	}
}
