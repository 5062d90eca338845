package X;

import android.app.Application;
import android.content.Context;

import internal.AppContext;

/**
 * The running application, for code that has no context of its own.
 */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static Application getApplication() {
        return (Application) AppContext.getContext();
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static Context get() {
        return AppContext.getContext();
    }

    /** The context's application context, or the context itself where it has none. */
    public static Context getApplicationContext() {
        Context context = AppContext.getContext();
        Context applicationContext = context.getApplicationContext();
        return applicationContext != null ? applicationContext : context;
    }
}
