package X;

import android.app.Application;
import android.util.Log;
import android.view.LayoutInflater;

/**
 * Loads the main activity's class ahead of its start, and with preloadLayout also inflates its
 * layout once, so that their classes and resources are ready when it starts.
 */
public final class MainActivityPreloader implements Runnable {
    private static final String TAG = "MainActivityPreloader";
    private static final String ACTIVITY_CLASS = "com.facebook.lite.MainActivity";

    private final Application application;
    private final boolean preloadLayout;

    public MainActivityPreloader(Application application, boolean preloadLayout) {
        this.application = application;
        this.preloadLayout = preloadLayout;
    }

    @Override
    public void run() {
        try {
            Class.forName(ACTIVITY_CLASS, true, application.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            Log.w(TAG, "Could not preload " + ACTIVITY_CLASS, e);
        }
        if (preloadLayout) {
            int layout = application.getResources().getIdentifier("clientmain_activity", "layout",
                    application.getPackageName());
            if (layout != 0) {
                try {
                    LayoutInflater.from(application).inflate(layout, null, false);
                } catch (RuntimeException e) {
                    Log.w(TAG, "Could not preload the main layout", e);
                }
            }
        }
    }
}
