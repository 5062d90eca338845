package X;

import com.facebook.lite.ClientApplication;

/**
 * Runs once the application is created and background detection has finished: the callbacks
 * that startup left for later, then the final background-detection check.
 */
public final class ApplicationCreatedRunnable implements Runnable {
    public final ClientApplication application;

    public ApplicationCreatedRunnable(ClientApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        ClientApplication._lambda$onCreateImpl$0();
        ClientApplication.access$100();
    }
}
