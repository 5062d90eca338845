/*
 * Entry point for a shortcut tap that never stays open. It scans the app's tasks for one whose
 * base intent carries shortcut_instance and the same shortcut_id; if found, it brings that task
 * forward, reports the launch to the current session when one exists, and finishes. Otherwise it
 * copies the intent, retargets it at ShortcutActivity with shortcut_instance set, starts it, and
 * finishes.
 */
package com.facebook.lite;

import internal.AppState;
import internal.Session;
import internal.ShortcutIntent;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Bundle;

public class ShortcutLauncherActivity extends Activity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            String shortcutId = intent.getStringExtra("shortcut_id");
            if (shortcutId == null) {
                // A missing id throws a NullPointerException.
                throw null;
            }
            ActivityManager activityManager = (ActivityManager) getSystemService("activity");
            if (activityManager != null) {
                for (ActivityManager.AppTask appTask : activityManager.getAppTasks()) {
                    Intent baseIntent = appTask.getTaskInfo().baseIntent;
                    try {
                        // Tasks without the shortcut_instance flag or with another shortcut id are
                        // skipped.
                        if (!baseIntent.getBooleanExtra("shortcut_instance", false) || !shortcutId.equals(baseIntent.getStringExtra("shortcut_id"))) {
                            continue;
                        }
                        appTask.moveToFront();
                    } catch (BadParcelableException unused) {
                        // Tasks whose base intent extras cannot be unparceled are skipped instead
                        // of failing the launch.
                        continue;
                    }
                    // An existing task already shows this shortcut: report the launch and close.
                    AppState appState = AppState.instance;
                    Session session = appState.session;
                    if (session != null) {
                        ShortcutIntent shortcutIntent = new ShortcutIntent(intent, null);
                        boolean handled = appState.handleShortcutIntent(getApplicationContext(), shortcutIntent, false);
                        session.eventListener.onShortcutLaunched(shortcutIntent.launchData, handled);
                    }
                    finish();
                    return;
                }
            }
            Intent launchIntent = new Intent(intent);
            launchIntent.setClass(this, ShortcutActivity.class);
            // This extra is what the task scan matches on later launches of the same shortcut.
            launchIntent.putExtra("shortcut_instance", true);
            launchIntent.addFlags(134742016);
            startActivity(launchIntent);
        }
        finish();
    }
}
