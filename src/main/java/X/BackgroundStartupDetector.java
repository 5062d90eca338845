package X;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Tells whether this process was started for a screen (type 1) or in the background (type 2): a
 * launcher start is a screen start; otherwise the process's importance decides. Each answer is
 * kept in the DetectionHistory.
 */
public final class BackgroundStartupDetector {
    public static final int TYPE_FOREGROUND = 1;
    public static final int TYPE_BACKGROUND = 2;
    private static final BackgroundStartupDetector INSTANCE = new BackgroundStartupDetector();

    public static BackgroundStartupDetector getInstance() {
        return INSTANCE;
    }

    public Integer detect(Context context) throws DetectionException {
        DetectionHistory history = DetectionHistory.getInstance();
        if (StartupInitializer.sForegroundLaunch) {
            history.record(DetectionSource.LAUNCHER_ACTIVITY, "foreground", "none");
            return TYPE_FOREGROUND;
        }
        if (context == null || context.getSystemService(Context.ACTIVITY_SERVICE) == null) {
            throw new DetectionException("No activity manager to read the process importance from");
        }
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        boolean foreground = info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        history.record(DetectionSource.PROCESS_IMPORTANCE, foreground ? "foreground" : "background",
                "importance " + info.importance);
        return foreground ? TYPE_FOREGROUND : TYPE_BACKGROUND;
    }
}
