package X;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

/**
 * Logs when the device enters or leaves doze and power-save mode.
 */
public final class _0iH extends BroadcastReceiver {
    public final int A00;

    public _0iH(int variant) {
        this.A00 = variant;
    }

    /** The actions this receiver needs; none before API 23, which has no doze. */
    public static IntentFilter A00() {
        IntentFilter filter = new IntentFilter();
        if (Build.VERSION.SDK_INT >= 23) {
            filter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
            filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
        }
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (power == null || Build.VERSION.SDK_INT < 23) {
            return;
        }
        _0FN.A03("device_idle", power.isDeviceIdleMode());
        _0FN.A03("power_save", power.isPowerSaveMode());
    }
}
