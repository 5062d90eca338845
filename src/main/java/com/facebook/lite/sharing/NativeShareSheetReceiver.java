/*
 * Handles the broadcast sent after a share chooser choice. It posts a ShareTargetChosenTask with
 * the chosen app's package name to TaskRunner.DEFAULT.
 */
package com.facebook.lite.sharing;

import common.ShareTargetChosenTask;
import common.TaskRunner;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class NativeShareSheetReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Does nothing unless the chosen-component extra is present and not an empty string. A
        // non-empty extra is cast to ComponentName, so a value of any other type would throw here.
        if (intent != null && intent.getExtras() != null && intent.getExtras().get("android.intent.extra.CHOSEN_COMPONENT") != null && !intent.getExtras().get("android.intent.extra.CHOSEN_COMPONENT").equals("")) {
            TaskRunner.DEFAULT.post(new ShareTargetChosenTask(this, ((ComponentName) intent.getExtras().get("android.intent.extra.CHOSEN_COMPONENT")).getPackageName()));
        }
    }
}
