package X;

import android.util.Log;

/**
 * Logs the lifecycle steps of the app's services.
 */
public final class ServiceTrace {
    private static final String TAG = "ServiceTrace";

    private ServiceTrace() {
    }

    public static void trace(String service, String event) {
        Log.d(TAG, service + ": " + event);
    }
}
