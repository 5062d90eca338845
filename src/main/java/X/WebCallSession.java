package X;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.facebook.lite.rtc.RTCActivity;
import com.facebook.lite.webviewrtc.IncomingCallContext;
import com.facebook.lite.webviewrtc.RTCService;
import com.facebook.lite.webviewrtc.RTCWebView;

/**
 * The web call's shared parts: the incoming call being answered (null for calls the page starts),
 * the web view that holds the call page, and the call window (RTCActivity) that shows it.
 *
 * Stand-in: the call server can't be had, so the call page is looked for on this machine, at the
 * "rtc_call_page_url" preference (DEFAULT_CALL_PAGE_URL when unset).
 */
public final class WebCallSession {
    public static final String DEFAULT_CALL_PAGE_URL = "http://127.0.0.1:8080/rtc/call";

    public static volatile IncomingCallContext callContext;
    /** Null until getWebView makes it; main thread only. */
    public static RTCWebView webView;
    private static CallControl callControl;

    private WebCallSession() {
    }

    /** The call is in progress: the page reports to control, and the call window opens. */
    public static void start(Context context, CallControl control) {
        callControl = control;
        if (webView != null) {
            webView.callListener = control;
        }
        launchCallWindow();
    }

    /** Opens the call window unless it is open. */
    public static void launchCallWindow() {
        if (RtcActivityDelegate.currentInstance.get() == null) {
            Context context = AppContextProvider.getApplicationContext();
            ActivityLauncher.launch(context,
                    new Intent(context, RTCActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The web view with the call page; made, and the page loaded, on first use. */
    public static RTCWebView getWebView() {
        if (webView == null) {
            CallControl control = callControl != null ? callControl : RTCService.currentInstance;
            webView = new RTCWebView(AppContextProvider.getApplicationContext(), control,
                    LitePrefs.getString("rtc_call_page_url", DEFAULT_CALL_PAGE_URL));
        }
        return webView;
    }

    /** Ends the session: the page is dropped and the call window closes. */
    public static void end() {
        RTCWebView view = webView;
        webView = null;
        callControl = null;
        callContext = null;
        CallSession.current = null;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.destroy();
        }
        RtcActivityDelegate window = RtcActivityDelegate.currentInstance.get();
        if (window != null) {
            window.end();
        }
    }
}
