/*
 * Battery broadcasts land here, and the latest level as a percent and whether the device is
 * charging are kept in static volatile fields that any thread can read.
 */
package X;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Keeps the latest battery level (percent, -1 until known) and whether the phone charges.
 */
public final class _0d4 extends BroadcastReceiver {
    public static volatile int level = -1;
    public static volatile boolean charging;
    public final int A00;

    public _0d4(int variant) {
        this.A00 = variant;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int raw = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (raw >= 0 && scale > 0) {
            // Integer percent of the scale; for example, raw 37 of scale 50 gives 74. A broadcast
            // missing either extra leaves the previous level in place.
            level = raw * 100 / scale;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging, and a missing status reads as -1, which gives false.
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
