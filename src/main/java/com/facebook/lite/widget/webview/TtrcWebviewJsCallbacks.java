/*
 * Exposes two methods to page JavaScript through @JavascriptInterface. Both record on the
 * WEBVIEW_LOAD marker: one annotates whether the page came from cache, the other marks a point
 * when DOM content has loaded.
 */
package com.facebook.lite.widget.webview;

import X.LoggingController;
import common.TtrcMarkers;

import android.webkit.JavascriptInterface;

public class TtrcWebviewJsCallbacks {
    public TtrcWebviewJsCallbacks() {}

    @JavascriptInterface
    public void logWebsiteCached(boolean isFromCache) {
        LoggingController.getMarkers().markerAnnotate(TtrcMarkers.WEBVIEW_LOAD, "webview_loaded_from_cache", isFromCache);
    }

    @JavascriptInterface
    public void onDomContentLoaded() {
        LoggingController.getMarkers().markerPoint(TtrcMarkers.WEBVIEW_LOAD, "webview_dom_content_loaded");
    }

    /**
     * The int argument is ignored; this builds the same empty object as the no-argument
     * constructor.
     */
    public TtrcWebviewJsCallbacks(int i) {}
}
