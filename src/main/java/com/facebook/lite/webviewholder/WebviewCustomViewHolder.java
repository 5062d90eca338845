package com.facebook.lite.webviewholder;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows a page's full-screen custom view (such as a playing video) in a container over the
 * screen, and keeps the callback that tells the page when it is gone.
 */
public final class WebviewCustomViewHolder {
    public final ViewGroup container;
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;

    public WebviewCustomViewHolder(ViewGroup container) {
        this.container = container;
    }

    /** Replaces any custom view shown before. */
    public void show(View view, WebChromeClient.CustomViewCallback callback) {
        hide();
        customView = view;
        customViewCallback = callback;
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (customView != null) {
            container.removeView(customView);
            container.setVisibility(View.GONE);
        }
        customView = null;
        customViewCallback = null;
    }
}
