package X;

import com.facebook.lite.webviewrtc.IncomingCallContext;
import com.facebook.lite.webviewrtc.P2PIncomingCallContext;
import com.facebook.lite.webviewrtc.P2PJavaScriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one-on-one call page is ready for messages: it is sent the incoming call's details, with
 * the source and nonce it gave so it can match the answer to its request.
 */
public final class ReadyToAcceptTask implements Runnable {
    private final String source;
    private final int nonce;

    /** jsInterface: the page's interface the call came through. */
    public ReadyToAcceptTask(P2PJavaScriptInterface jsInterface, String source, int nonce) {
        this.source = source;
        this.nonce = nonce;
    }

    @Override
    public void run() {
        IncomingCallContext context = WebCallSession.callContext;
        if (!(context instanceof P2PIncomingCallContext)) {
            return;
        }
        P2PIncomingCallContext call = (P2PIncomingCallContext) context;
        try {
            JSONObject payload = new JSONObject()
                    .put("source", source)
                    .put("nonce", nonce)
                    .put("call_id", call.callId)
                    .put("peer_id", call.peerId)
                    .put("video", call.videoCall)
                    .put("timestamp", call.timestamp)
                    .put("media_flags", call.mediaFlags)
                    .put("protocol_version", call.protocolVersion);
            WebMessageSender.send(WebCallSession.webView, WebMessageSender.build(MessageType.P2P_CALL_CONTEXT, payload));
        } catch (JSONException e) {
            ErrorReporter.logError(e);
        }
    }
}
