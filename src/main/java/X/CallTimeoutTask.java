package X;

import com.facebook.lite.webviewrtc.RTCService;

/**
 * Ends the call when the call page has not started it in time.
 */
public final class CallTimeoutTask implements Runnable {
    private final RTCService service;

    public CallTimeoutTask(RTCService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (!service.callController.callStarted) {
            service.endCall();
        }
    }
}
