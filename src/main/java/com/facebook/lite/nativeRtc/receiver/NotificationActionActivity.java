/*
 * Passes the launching intent, or any re-delivered one, to NotificationActionHandler and then
 * finishes right away, so the activity exists only to run that handler.
 */
package com.facebook.lite.nativeRtc.receiver;

import X.NotificationActionHandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class NotificationActionActivity extends Activity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            NotificationActionHandler.handle(this, intent);
        }
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this intent rather than the
        // one the activity was created with.
        setIntent(intent);
        if (intent != null) {
            NotificationActionHandler.handle(this, intent);
        }
        finish();
    }
}
