package X;

import android.app.Service;

/**
 * The cleanup that runs when one of the app's services is destroyed.
 */
public final class ServiceCleanup {
    private ServiceCleanup() {
    }

    public static void onServiceDestroyed(Service service) {
        AuthenticatorCleaner.cleanUp(service);
    }
}
