package X;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Starts the app's activities and services from services and other contexts outside an
 * activity.
 */
public final class ServiceLauncher {
    public static final ServiceLauncher instance = new ServiceLauncher();

    /** Starts the activity in a new task; one that can't be started is logged. */
    public static void start(Context context, Intent intent) {
        ActivityLauncher.launch(context, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Starts the service; where the app may not start background services (Android 8 on, in the
     * background) it is started as a foreground service, which must then call startForeground.
     */
    public void startService(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            if (Build.VERSION.SDK_INT < 26) {
                throw e;
            }
            context.startForegroundService(intent);
        }
    }
}
