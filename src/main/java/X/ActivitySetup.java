package X;

import android.app.Activity;
import android.view.Window;

/**
 * Readies a full-screen call activity's window before its content is set: no title bar, and the
 * screen kept on.
 */
public final class ActivitySetup {
    private ActivitySetup() {
    }

    public static void apply(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
