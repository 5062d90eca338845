package X;

import android.content.Intent;

/**
 * A native incoming call RtcService announced: its notification's intent, the peer's name (null
 * when private), its token and whether it is a video call.
 */
public final class IncomingCall {
    public final Intent notificationIntent;
    public final String peerName;
    public final int callToken;
    public final boolean isVideoCall;

    public IncomingCall(Intent notificationIntent, String peerName, int callToken, boolean isVideoCall) {
        this.notificationIntent = notificationIntent;
        this.peerName = peerName;
        this.callToken = callToken;
        this.isVideoCall = isVideoCall;
    }
}
