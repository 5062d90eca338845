package internal;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Looper;

/**
 * The running application, as the platform holds it for this process. The main thread reads it
 * from the platform and keeps it; other threads take the kept one, so background work never waits
 * on the platform while the application is being created.
 */
public final class AppContext {
    private static volatile Context sContext;

    private AppContext() {
    }

    public static Context getContext() {
        Context context = sContext;
        if (context == null || Looper.myLooper() == Looper.getMainLooper()) {
            context = ActivityThread.currentApplication();
            if (context != null) {
                sContext = context;
            }
        }
        return context;
    }

    /** The application's class loader, or this class's own before the application exists. */
    public static ClassLoader getClassLoader() {
        Context context = getContext();
        return context != null ? context.getClassLoader() : AppContext.class.getClassLoader();
    }
}
