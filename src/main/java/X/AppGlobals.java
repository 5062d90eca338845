package X;

import android.content.Context;

/**
 * The application-wide objects that the screens share, set up once the application starts.
 */
public final class AppGlobals {
    public static volatile AppGlobals instance;
    public final Context context;
    public final ScreenManager screenManager = new ScreenManager();

    public AppGlobals(Context context) {
        this.context = context;
    }
}
