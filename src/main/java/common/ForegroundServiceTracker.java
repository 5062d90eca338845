package common;

import android.app.Service;
import android.util.Log;

/**
 * Notes the end of the app's foreground services in the log.
 */
public final class ForegroundServiceTracker {
    private ForegroundServiceTracker() {
    }

    public static void onServiceDestroyed(Service service) {
        Log.d("ForegroundServiceTracker", service.getClass().getSimpleName() + " destroyed");
    }
}
