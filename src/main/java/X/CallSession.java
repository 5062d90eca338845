package X;

import com.facebook.lite.webviewrtc.IncomingCallContext;

/**
 * The web call in progress: its type (see CallConstants) and, for one-on-one calls, its id.
 */
public final class CallSession {
    /** Null while no call is in progress. */
    public static volatile CallSession current;

    public final Integer callType;
    /** Null when the call has no id. */
    public final Long callId;

    public CallSession(Integer callType, Long callId) {
        this.callType = callType;
        this.callId = callId;
    }

    public static CallSession of(IncomingCallContext context) {
        return new CallSession(context.getCallType(), context.getCallId());
    }
}
