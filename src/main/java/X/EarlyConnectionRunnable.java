package X;

import com.facebook.lite.ClientApplication;

/**
 * Starts the application's early connection, if none was started yet, for the given trigger.
 */
public final class EarlyConnectionRunnable implements Runnable {
    private final ClientApplication application;
    private final ConnectionTrigger trigger;

    public EarlyConnectionRunnable(ClientApplication application, ConnectionTrigger trigger) {
        this.application = application;
        this.trigger = trigger;
    }

    @Override
    public void run() {
        application.startEarlyConnectionIfNeeded(trigger, null);
    }
}
