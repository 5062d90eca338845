package X;

import com.facebook.lite.webviewrtc.RTCWebView$RTCJavaScriptInterface;

/**
 * The call page asked to close its window: the call stops at once.
 */
public final class CloseCallWindowTask implements Runnable {
    private final RTCWebView$RTCJavaScriptInterface jsInterface;

    /** data: the page's details of the call, which this needs none of. */
    public CloseCallWindowTask(RTCWebView$RTCJavaScriptInterface jsInterface, String data) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        CallControl control = jsInterface.webView.callListener;
        if (control != null) {
            control.stopCall();
        }
    }
}
