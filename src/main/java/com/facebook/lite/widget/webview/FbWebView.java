package com.facebook.lite.widget.webview;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A web view whose settings are taken from its fields when configure runs. */
public class FbWebView extends WebView {
    public boolean domStorageEnabled;
    public boolean loadImages;
    /** When false, pages are always fetched anew and cacheMode is not used. */
    public boolean cacheEnabled;
    /** One of the WebSettings LOAD_ modes; -1 is LOAD_DEFAULT. */
    public int cacheMode;
    /** The page configure loads; nothing is loaded when it is null or empty. */
    public String url;
    public boolean debugEnabled;
    /** Gets the page events; null keeps the default handling. */
    public WebViewClient listener;

    public FbWebView(Context context) {
        super(context);
    }

    /** Applies the fields to the web view's settings and loads url. */
    public static void configure(FbWebView view) {
        WebSettings settings = view.getSettings();
        settings.setDomStorageEnabled(view.domStorageEnabled);
        settings.setLoadsImagesAutomatically(view.loadImages);
        settings.setCacheMode(view.cacheEnabled ? view.cacheMode : WebSettings.LOAD_NO_CACHE);
        WebView.setWebContentsDebuggingEnabled(view.debugEnabled);
        if (view.listener != null) {
            view.setWebViewClient(view.listener);
        }
        if (view.url != null && !view.url.isEmpty()) {
            view.loadUrl(view.url);
        }
    }
}
