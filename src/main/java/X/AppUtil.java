package X;

import android.app.Application;

public final class AppUtil {
    private AppUtil() {
    }

    /** The app's Linux user id. */
    public static long getId(Application application) {
        return application.getApplicationInfo().uid;
    }
}
