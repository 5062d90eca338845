package common;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The display's sizes.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The display's shorter side, in px. */
    public static int getMinDimension() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
