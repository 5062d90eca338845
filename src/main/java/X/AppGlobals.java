package X;

import android.content.Context;

/**
 * The application-wide objects that the screens share, set up once the application starts.
 */
public final class AppGlobals {
    public static volatile AppGlobals instance;
    public final Context context;
    public final ScreenManager screenManager = new ScreenManager();

    public static final ThreadScheduler threadScheduler = new ThreadScheduler();
    public static final UserAgentProvider userAgentProvider = new UserAgentProvider();

    public AppGlobals(Context context) {
        this.context = context;
    }

    /** The globals; made for the running application when nothing has made them yet. */
    public static AppGlobals ensureInitialized() {
        if (instance == null) {
            synchronized (AppGlobals.class) {
                if (instance == null) {
                    instance = new AppGlobals(AppContextProvider.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The same as ensureInitialized. */
    public static AppGlobals checkInitialized() {
        return ensureInitialized();
    }

    /** The same as ensureInitialized. */
    public static AppGlobals getInstance() {
        return ensureInitialized();
    }
}
