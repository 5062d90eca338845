/*
 * Fills IntentBuilder's creation step with a broadcast, so the built intents go to receivers.
 */
package X;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Builds broadcast PendingIntents.
 */
public class DefaultIntentBuilder extends IntentBuilder {
    @Override
    protected PendingIntent create(Context context, int requestCode, Intent intent, int flags) {
        // The request code and flags are passed through unchanged.
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }
}
