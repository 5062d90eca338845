package X;

import com.facebook.lite.webviewrtc.RTCService;

/**
 * How RTCService ends the call it started the page for: only the first request counts
 * (requested), and needsLaunch says whether the app is opened afterwards.
 */
public final class EndCallRequest {
    public final RTCService service;
    public final boolean needsLaunch;
    public boolean requested;

    public EndCallRequest(RTCService service, boolean needsLaunch) {
        this.service = service;
        this.needsLaunch = needsLaunch;
    }
}
