package X;

import android.content.Intent;

/**
 * What a call notification shows: the intent it opens, the peer's name, when the call started
 * (-1 while it has not), whether it is incoming and video, and whether it is connected.
 */
public final class IncomingCallInfo {
    public final Intent notificationIntent;
    public final String peerName;
    public final long startTime;
    public final boolean incoming;
    public final boolean videoCall;
    public final boolean connected;

    public IncomingCallInfo(Intent notificationIntent, String peerName, long startTime, boolean incoming,
            boolean videoCall, boolean connected) {
        this.notificationIntent = notificationIntent;
        this.peerName = peerName;
        this.startTime = startTime;
        this.incoming = incoming;
        this.videoCall = videoCall;
        this.connected = connected;
    }
}
