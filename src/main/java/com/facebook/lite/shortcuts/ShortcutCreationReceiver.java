/*
 * Forwards a shortcut broadcast to the app's message loop. It writes the shortcut_id extra (or -1
 * when absent) into a ShortcutMessage built with 261 and posts it through the shared WindowHolder.
 */
package com.facebook.lite.shortcuts;

import X.AppState;
import X.MessageWriter;
import X.ShortcutMessage;
import X.WindowHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ShortcutCreationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        int intExtra = intent.getIntExtra("shortcut_id", -1);
        // Dereferences AppState.sInstance directly, so the app component must already exist when
        // the broadcast arrives.
        WindowHolder windowHolder = AppState.sInstance.component.windowHolder;
        ShortcutMessage message = new ShortcutMessage(261);
        MessageWriter.writeInt(message, intExtra);
        windowHolder.post(message);
    }
}
