package X;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.lite.silentapp.SilentAppActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Decides where an incoming link goes once the server answered: back to the web when the answer
 * says so, into the app otherwise, and into the app too when the request failed. Only the first
 * of this handler and the timeout (which share the done flag) acts; it acts on the main thread.
 */
public final class ResponseHandler {
    private final Uri uri;
    private final SilentAppActivity activity;
    private final PerfEvent perfEvent;
    private final java.util.concurrent.atomic.AtomicBoolean done;
    private final String requestId;
    public final int variant;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ResponseHandler(Uri uri, SilentAppActivity activity, PerfEvent perfEvent,
            java.util.concurrent.atomic.AtomicBoolean done, String requestId, int variant) {
        this.uri = uri;
        this.activity = activity;
        this.perfEvent = perfEvent;
        this.done = done;
        this.requestId = requestId;
        this.variant = variant;
    }

    public void onResponse(String body) {
        boolean toWeb;
        try {
            JSONObject data = new JSONObject(body).optJSONObject("data");
            toWeb = data != null && data.optBoolean("should_reverse_rebound_to_web", false);
        } catch (JSONException e) {
            onFailure(new IOException("Unreadable response", e));
            return;
        }
        if (!done.compareAndSet(false, true)) {
            return;
        }
        perfEvent.mark("gql_request_end");
        main.post(() -> {
            if (toWeb) {
                activity.openUriWithReferrer(uri, perfEvent, requestId, "reverse_rebound");
            } else {
                activity.forwardToMainActivity(uri, perfEvent, requestId, "open_in_app");
            }
        });
    }

    public void onFailure(IOException error) {
        if (!done.compareAndSet(false, true)) {
            return;
        }
        perfEvent.recordError(error);
        main.post(() -> activity.forwardToMainActivity(uri, perfEvent, requestId, "request_failed"));
    }
}
