package X;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.facebook.lite.components.web.WebProps;
import com.facebook.lite.webviewholder.WebviewCustomViewHolder;

/**
 * Shows an inline page's full-screen custom view in its host's holder; without a holder the page
 * is told at once that the custom view is gone.
 */
public final class InlineChromeClient extends WebChromeClient {
    private final CustomViewHost host;

    /** Only the host matters here; the props and the view are those of the page shown. */
    public InlineChromeClient(WebProps props, CustomViewHost host, WebView webView) {
        this.host = host;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        WebviewCustomViewHolder holder = host.getWebviewCustomViewHolder();
        if (holder == null) {
            callback.onCustomViewHidden();
            return;
        }
        holder.show(view, callback);
    }

    @Override
    public void onHideCustomView() {
        WebviewCustomViewHolder holder = host.getWebviewCustomViewHolder();
        if (holder != null) {
            holder.hide();
        }
    }
}
