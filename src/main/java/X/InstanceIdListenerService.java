package X;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started when the push token must be refreshed ("com.google.android.gms.iid.InstanceID"): runs
 * onTokenRefresh() off the main thread, then stops.
 */
public abstract class InstanceIdListenerService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            try {
                onTokenRefresh();
            } finally {
                stopSelf(startId);
            }
        }, "InstanceIDListener").start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onTokenRefresh();
}
