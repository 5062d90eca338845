package X;

import android.net.Uri;
import android.webkit.WebMessage;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts messages to the call page as HTML5 messages (the page's window "message" event), as JSON:
 * {"type": the MessageType's name, "payload": the payload or null}.
 */
public final class WebMessageSender {
    private WebMessageSender() {
    }

    public static String build(MessageType type, JSONObject payload) throws JSONException {
        return new JSONObject().put("type", type.name()).put("payload", payload == null ? JSONObject.NULL : payload)
                .toString();
    }

    /** Nothing is sent without a web view. */
    public static void send(WebView webView, String message) {
        if (webView != null) {
            webView.postWebMessage(new WebMessage(message), Uri.parse("*"));
        }
    }
}
