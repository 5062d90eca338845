/*
 * A WebView subclass with public slots for an extension handler and a plugin config, which other
 * code fills in. It builds its settings wrapper on first request.
 */
package X;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Base of the app's web views: keeps what the view is extended with.
 */
public class BaseWebView extends WebView {
    public ExtensionHandler extensionHandler;
    public final WebPluginConfig pluginConfig = new WebPluginConfig();
    private WebSecureSettings secureSettings;

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both setters pass the client straight to WebView's own setter.
     */
    public void setChromeClient(WebChromeClient client) {
        setWebChromeClient(client);
    }

    public void setViewClient(WebViewClient client) {
        setWebViewClient(client);
    }

    /**
     * The wrapper is built around this view's getSettings() on the first call, and that same
     * instance is returned on every later call.
     */
    public WebSecureSettings getSecureSettings() {
        if (secureSettings == null) {
            secureSettings = new WebSecureSettings(getSettings());
        }
        return secureSettings;
    }
}
