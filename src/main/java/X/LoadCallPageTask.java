package X;

import com.facebook.lite.webviewrtc.RTCWebView;

/**
 * Loads the call page into its web view once the view is laid out.
 */
public final class LoadCallPageTask implements Runnable {
    private final RTCWebView webView;
    private final String callPageUrl;

    public LoadCallPageTask(RTCWebView webView, String callPageUrl) {
        this.webView = webView;
        this.callPageUrl = callPageUrl;
    }

    @Override
    public void run() {
        webView.loadCallPage(callPageUrl);
    }
}
