package X;

import com.facebook.lite.webviewrtc.RTCService;

/**
 * Stops the web call: the screen watch ends, the call page and window close, and the service
 * leaves the foreground and stops.
 */
public final class StopCallTask implements Runnable {
    private final RTCService service;

    public StopCallTask(RTCService service) {
        this.service = service;
    }

    @Override
    public void run() {
        ScreenStateReceiver receiver = service.screenStateReceiver;
        if (receiver != null) {
            service.screenStateReceiver = null;
            receiver.timer.cancel();
            receiver.context.unregisterReceiver(receiver);
        }
        WebCallSession.end();
        service.stopForeground(true);
        service.stopSelf();
    }
}
