/*
 * Registers a broadcast receiver on a context, picking the export flag on newer platforms; A00
 * always asks for an exported receiver.
 */
package X;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers receivers. A00 takes broadcasts from the system and other apps; A02 says which.
 */
public final class _0GZ {
    private _0GZ() {
    }

    public static void A00(BroadcastReceiver receiver, Context context, IntentFilter filter) {
        A02(receiver, context, filter, true);
    }

    public static void A02(BroadcastReceiver receiver, Context context, IntentFilter filter, boolean exported) {
        // From API 33 the flag is passed; older platforms use the call without one.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
