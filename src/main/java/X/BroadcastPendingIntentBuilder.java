package X;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Builds an immutable broadcast PendingIntent, pinned to one package.
 */
public class BroadcastPendingIntentBuilder extends PendingIntentBuilder {
    @Override
    protected PendingIntent create(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }
}
