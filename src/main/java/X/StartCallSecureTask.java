package X;

import android.content.Context;
import android.content.Intent;

import com.facebook.lite.webviewrtc.IncomingCallContext;
import com.facebook.lite.webviewrtc.RTCService;
import com.facebook.lite.webviewrtc.RTCWebView$RTCJavaScriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The call page started the call. data is JSON with any of "call_type" (see CallConstants),
 * "call_id" and "peer_name"; what it lacks comes from the incoming call answered, and a call with
 * neither is taken as a room call. RTCService then goes to the ongoing call.
 */
public final class StartCallSecureTask implements Runnable {
    private final RTCWebView$RTCJavaScriptInterface jsInterface;
    private final String data;

    public StartCallSecureTask(RTCWebView$RTCJavaScriptInterface jsInterface, String data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        JSONObject json;
        try {
            json = new JSONObject(data == null ? "{}" : data);
        } catch (JSONException e) {
            ErrorReporter.logError(e);
            json = new JSONObject();
        }
        IncomingCallContext incoming = WebCallSession.callContext;
        Integer callType = json.has("call_type") ? Integer.valueOf(json.optInt("call_type"))
                : incoming != null ? incoming.getCallType() : CallConstants.KIND_0;
        Long callId = json.has("call_id") ? Long.valueOf(json.optLong("call_id"))
                : incoming != null ? Long.valueOf(incoming.getCallId()) : null;
        CallSession.current = new CallSession(callType, callId);
        if (callId != null && json.has("peer_name")) {
            CallNotificationHelper.setCallerName(callId, json.optString("peer_name"));
        }
        RTCService service = RTCService.currentInstance;
        if (service != null) {
            service.callController.callStarted = true;
        }
        Context context = jsInterface.webView.getContext();
        ServiceLauncher.instance.startService(context,
                new Intent(context, RTCService.class).setAction("intent_action_in_call"));
    }
}
