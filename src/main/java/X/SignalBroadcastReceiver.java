package X;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A receiver for signal broadcasts from other apps; broadcasts without an action are dropped.
 */
public abstract class SignalBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        doReceive(context, intent);
    }

    public abstract void doReceive(Context context, Intent intent);
}
