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

    /** The application's class loader, or this class's own before the application exists. */
    public static ClassLoader getClassLoader() {
        Context context = getContext();
        return context != null ? context.getClassLoader() : AppContext.class.getClassLoader();
    }
}
