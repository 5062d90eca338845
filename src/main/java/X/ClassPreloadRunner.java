package X;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

/**
 * Preloads the startup classes without initialising them, and logs how long it took.
 */
public final class ClassPreloadRunner {
    private ClassPreloadRunner() {
    }

    public static void run(Context context) {
        long start = SystemClock.uptimeMillis();
        int loaded = ClassPreloader.preload(context, false, false);
        Log.d(ClassPreloader.TAG, "Preloaded " + loaded + " classes in " + (SystemClock.uptimeMillis() - start)
                + " ms");
    }
}
