package X;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Lets an activity show over the lock screen and keeps the screen on while it shows.
 */
public final class LockScreenHelper {
    private LockScreenHelper() {
    }

    public static void wake(Activity activity) {
        if (Build.VERSION.SDK_INT >= 27) {
            activity.setShowWhenLocked(true);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
