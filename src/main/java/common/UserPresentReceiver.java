package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Redraws the notifications widget when the user unlocks the device. kind 0 is the only kind.
 */
public final class UserPresentReceiver extends BroadcastReceiver {
    public UserPresentReceiver(int kind) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            NotificationsWidgetUpdater.update(context, UpdateReason.USER_PRESENT);
        }
    }
}
