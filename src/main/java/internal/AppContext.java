package internal;

import android.app.ActivityThread;
import android.content.Context;

/**
 * The running application, as the platform holds it for this process.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
