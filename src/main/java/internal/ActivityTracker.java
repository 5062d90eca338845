package internal;

import X.AppContextProvider;
import X.AppState;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Knows the activity on screen (the last one resumed, until it pauses) and keeps its content root
 * in AppState.rootView. It sees activities only once registered: the application registers it
 * when it starts (register), and the first getCurrentActivity does otherwise.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static ActivityTracker registered;
    private static WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityTracker() {
    }

    /** Starts following the application's activities; later calls do nothing. */
    public static synchronized void register(Application application) {
        if (registered == null && application != null) {
            registered = new ActivityTracker();
            application.registerActivityLifecycleCallbacks(registered);
        }
    }

    /** The activity on screen, or null when none is. */
    public static Activity getCurrentActivity() {
        register(AppContextProvider.getApplication());
        return current.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
        AppState.instance.rootView = activity.getWindow().getDecorView();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    /** rootView keeps the last resumed activity's root, so a width read never finds none. */
    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
