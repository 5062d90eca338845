package X;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.lite.components.web.WebProps;
import com.facebook.lite.widget.FbInlineWebView;

/**
 * Keeps web links inside the inline web view and hands other schemes to the apps that handle
 * them; tells the props' listener how loading went.
 */
public final class InlineWebViewClient extends WebViewClient {
    private final Context context;
    private final WebProps props;
    private final FbInlineWebView webView;

    public InlineWebViewClient(Context context, WebProps props, FbInlineWebView webView) {
        this.context = context;
        this.props = props;
        this.webView = webView;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException | SecurityException e) {
            // No app takes it; the page stays as it is.
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // A new page has not been touched yet.
        webView.userClickedCurrentPage = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (webView.watchAndMoreExtensions.requestFocusOnLoad) {
            webView.requestFocus();
        }
        if (props.listener != null) {
            props.listener.onPageFinished(url);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (props.listener != null) {
            props.listener.onLoadFailed(failingUrl, errorCode);
        }
    }
}
