package X;

import android.content.res.Configuration;

/**
 * The application's lifecycle as the shell forwards it. A delegate overrides the callbacks it
 * handles; getSystemService answers null so that the shell falls back to the platform service.
 */
public interface ApplicationDelegate {
    void onCreate();

    default void onTrimMemory(int level) {
    }

    default void onConfigurationChanged(Configuration configuration) {
    }

    default void onLowMemory() {
    }

    default void onTerminate() {
    }

    default Object getSystemService(String name) {
        return null;
    }
}
