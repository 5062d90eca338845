package X;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Sends the broadcast that closes system dialogs and the notification shade.
 */
public final class SystemDialogs {
    private SystemDialogs() {
    }

    /** Where the system refuses it, it is logged and skipped. */
    public static void sendBroadcast(Context context, Intent intent) {
        try {
            context.sendBroadcast(intent);
        } catch (SecurityException e) {
            Log.w("SystemDialogs", "Not allowed to send " + intent.getAction(), e);
        }
    }
}
