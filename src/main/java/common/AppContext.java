package common;

import android.content.Context;

/**
 * The running application's context, for code that has none at hand.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return internal.AppContext.getContext();
    }

    public static Context getAppContext() {
        return internal.AppContext.getContext();
    }

    public static Context get() {
        return internal.AppContext.getContext();
    }
}
