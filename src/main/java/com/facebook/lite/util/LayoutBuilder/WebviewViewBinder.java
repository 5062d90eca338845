/*
 * Creates an FbWebView and sets its storage, image, cache, url, debug and listener fields, then
 * runs FbWebView.configure on it. After that it gives the view an id, full-parent sizing when a
 * parent exists, and a hidden state. getView returns that view.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.lite.R;
import com.facebook.lite.widget.webview.FbWebView;

public class WebviewViewBinder implements LayoutBinder {
    public final FbWebView webView;

    public WebviewViewBinder(Context context, ViewGroup parent, boolean root) {
        LayoutUtils.initResources(context.getResources());
        FbWebView view = new FbWebView(context);
        // These fields are assigned before FbWebView.configure runs, so anything configure reads
        // from them sees these values.
        view.domStorageEnabled = false;
        view.loadImages = false;
        view.cacheEnabled = false;
        view.cacheMode = -1;
        view.url = "";
        view.debugEnabled = false;
        view.listener = null;
        FbWebView.configure(view);
        this.webView = view;
        this.webView.setId(R.id.webview);
        // With no parent the view stays unattached. If root is true, it is added so parent
        // supplies the params; otherwise params are built from parent.
        if (parent != null) {
            ViewGroup.LayoutParams layoutParams;
            if (root) {
                parent.addView(this.webView);
                layoutParams = this.webView.getLayoutParams();
            } else {
                layoutParams = LayoutUtils.createLayoutParams(parent);
            }
            layoutParams.width = -1;
            layoutParams.height = -1;
        }
        // 8 is GONE, so the web view starts hidden.
        this.webView.setVisibility(8);
        LayoutUtils.finishView(this.webView);
    }

    @Override
    public final View getView(ViewGroup parent) {
        return this.webView;
    }
}
