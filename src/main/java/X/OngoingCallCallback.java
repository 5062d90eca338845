/*
 * Reposts the ongoing-call notification when a caller name arrives, rebuilding it through
 * RTCService from the context, call type and channel fixed at construction; the name argument
 * itself is not read.
 */
package X;

import android.app.NotificationManager;
import android.content.Context;

import com.facebook.lite.webviewrtc.RTCService;

import java.util.function.Consumer;

/**
 * Shows the ongoing-call notification again with the caller's name, once learned, while the call
 * goes on.
 */
public final class OngoingCallCallback implements Consumer<String> {
    private final RTCService service;
    private final Context context;
    private final Integer callType;
    private final String channelId;

    public OngoingCallCallback(RTCService service, Context context, Integer callType, String channelId) {
        this.service = service;
        this.context = context;
        this.callType = callType;
        this.channelId = channelId;
    }

    @Override
    public void accept(String name) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Only while the captured service is still the current one and a call session exists, so a
        // late callback after the call ended does not bring the notification back.
        if (manager != null && RTCService.currentInstance == service && CallSession.current != null) {
            manager.notify(551, RTCService.buildOngoingCallNotification(context, callType, channelId));
        }
    }
}
