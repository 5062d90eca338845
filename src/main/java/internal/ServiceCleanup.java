package internal;

import android.app.Service;

/**
 * The app's clean-up after one of its services is destroyed (X.ServiceCleanup's).
 */
public final class ServiceCleanup {
    private ServiceCleanup() {
    }

    public static void clean(Service service) {
        X.ServiceCleanup.onServiceDestroyed(service);
    }
}
