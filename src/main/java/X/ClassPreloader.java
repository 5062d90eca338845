package X;

import android.content.Context;
import android.util.Log;

/**
 * Loads the classes that startup needs ahead of time, so that the first screen doesn't wait for
 * them. Switched on per preference key.
 */
public final class ClassPreloader {
    public static final String TAG = "ClassPreloader";
    static final String[] CLASSES = {
        "com.facebook.lite.MainActivity",
        "com.facebook.lite.FBLiteMainActivity",
        "com.facebook.lite.TrampolineActivity",
        "com.facebook.lite.background.DelayedBackgroundDetector",
    };

    private ClassPreloader() {
    }

    public static boolean isEnabled(Context context, String prefKey) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(prefKey, false);
    }

    /** Returns how many classes were loaded; a missing class is skipped, and logged if asked. */
    public static int preload(Context context, boolean initialize, boolean logFailures) {
        int loaded = 0;
        for (String name : CLASSES) {
            try {
                Class.forName(name, initialize, context.getClassLoader());
                loaded++;
            } catch (ClassNotFoundException | LinkageError e) {
                if (logFailures) {
                    Log.w(TAG, "Could not preload " + name, e);
                }
            }
        }
        return loaded;
    }
}
