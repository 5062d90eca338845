/*
 * Takes the "referrer" extra from an incoming broadcast and prefixes it with "lvb=true&". If no
 * client exists yet, it saves the result in LitePrefs under "referrer_data". Otherwise it passes
 * the result to the client right away, unless WindowHolder.shouldSkip() returns true.
 */
package com.facebook.lite.appManager;

import X.AppState;
import X.LitePrefs;
import X.WindowHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class AppManagerReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String stringExtra = intent.getStringExtra("referrer");
        String text;
        // TextUtils.isEmpty is true for both a missing extra (null) and an empty string, so
        // neither case stores or applies anything.
        if (!TextUtils.isEmpty(stringExtra)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("lvb=true&");
            stringBuilder.append(stringExtra);
            text = stringBuilder.toString();
            AppState appState = AppState.INSTANCE;
            if (appState.client == null) {
                // No client yet: store the referrer for later use.
                LitePrefs.putString("referrer_data", text);
            } else if (!WindowHolder.shouldSkip()) {
                appState.client.applyReferrer(text, false);
            }
        }
    }
}
