/*
 * Passes a click from page JavaScript into native code. Calling onClick runs the stored listener
 * with the stored view as its argument.
 */
package com.facebook.lite.widget.webview;

import android.view.View;
import android.webkit.JavascriptInterface;

public class WatchAndInstallJavascriptInterface {
    public View.OnClickListener clickListener;
    public View view;

    public WatchAndInstallJavascriptInterface() {
    }

    public WatchAndInstallJavascriptInterface(View.OnClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @JavascriptInterface
    public void onClick() {
        View.OnClickListener listener = this.clickListener;
        // The no-argument constructor leaves the listener null, so onClick then does nothing.
        // Bridge calls arrive on a WebView background thread, not the UI thread.
        if (listener != null) {
            listener.onClick(this.view);
        }
    }
}
