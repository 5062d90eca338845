package common;

import com.facebook.lite.notification.messaging.ArmadilloNotificationForegroundService;

/**
 * Ends the message-checking foreground service once its time is up: the notification goes and
 * the service stops, unless a later start is still running.
 */
public final class ForegroundServiceTimeout implements Runnable {
    private final ArmadilloNotificationForegroundService service;

    public ForegroundServiceTimeout(ArmadilloNotificationForegroundService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.stopForeground(true);
        service.stopSelf(service.mStartId);
    }
}
