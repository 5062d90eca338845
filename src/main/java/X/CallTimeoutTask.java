package X;

import com.facebook.lite.webviewrtc.RTCService;

/**
 * Ends the call when the call page has not started it in time, or, after the notification's End
 * Call (a request that needsLaunch), has not answered that request in time.
 */
public final class CallTimeoutTask implements Runnable {
    private final RTCService service;

    public CallTimeoutTask(RTCService service) {
        this.service = service;
    }

    @Override
    public void run() {
        EndCallRequest request = service.endRequest;
        if (request.needsLaunch) {
            if (!request.requested) {
                RTCService.stopCallService(service);
            }
        } else if (!service.callController.callStarted) {
            service.endCall();
        }
    }
}
