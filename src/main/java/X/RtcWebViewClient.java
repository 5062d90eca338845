/*
 * A WebViewClient for the call's RTCWebView: it lets the view load only http and https links, sets
 * loadStarted and hides the host's holder when a page starts, and ends the call if the main frame
 * fails.
 */
package X;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.lite.webviewholder.WebviewCustomViewHolder;
import com.facebook.lite.webviewrtc.RTCWebView;

/**
 * Keeps the call page on web (http, https) addresses, marks when it starts loading, and ends the
 * call when the page itself fails to load.
 */
public final class RtcWebViewClient extends WebViewClient {
    private final RTCWebView webView;
    private final CustomViewHost host;

    public RtcWebViewClient(RTCWebView webView, CustomViewHost host) {
        this.webView = webView;
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        // Returning true cancels the load, so any other scheme, or a URL with no scheme (null),
        // goes nowhere.
        return !"http".equals(scheme) && !"https".equals(scheme);
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        webView.loadStarted = true;
        WebviewCustomViewHolder holder = host.getWebviewCustomViewHolder();
        if (holder != null) {
            holder.hide();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors from sub-resources are ignored, and with no call listener nothing happens.
        if (request.isForMainFrame() && webView.callListener != null) {
            webView.callListener.endCall();
        }
    }
}
