package X;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Whether this process runs in the background, by the importance the platform gives it.
 */
public final class ProcessImportance {
    private ProcessImportance() {
    }

    /** True when nothing of the process is visible to the user. */
    public static boolean isInBackground(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
