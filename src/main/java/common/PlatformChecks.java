package common;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Device limits: low-memory devices play popup videos without their extra listeners.
 */
public final class PlatformChecks {
    private PlatformChecks() {
    }

    public static boolean isPlaybackLimited() {
        ActivityManager activityManager =
                (ActivityManager) ViewUtils.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager != null && activityManager.isLowRamDevice();
    }
}
