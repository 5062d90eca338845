package X;

import android.content.Context;

import com.facebook.lite.webviewrtc.IncomingCallContext;
import com.facebook.lite.webviewrtc.RTCService;

import java.util.function.Consumer;

/**
 * Shows the incoming-call notification again with the caller's name, once learned, while the
 * call still rings (the service runs, and no call was answered or started).
 */
public final class IncomingCallCallback implements Consumer<String> {
    private final IncomingCallContext callContext;
    private final RTCService service;
    /** context: the service's own, the same object as service. */
    public IncomingCallCallback(IncomingCallContext callContext, RTCService service, Context context) {
        this.callContext = callContext;
        this.service = service;
    }

    @Override
    public void accept(String name) {
        if (RTCService.currentInstance == service && WebCallSession.callContext == null
                && CallSession.current == null) {
            RTCService.showIncomingCallNotification(callContext, service, true);
        }
    }
}
