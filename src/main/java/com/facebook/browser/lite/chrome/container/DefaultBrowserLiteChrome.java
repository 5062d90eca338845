package com.facebook.browser.lite.chrome.container;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import internal.BrowserChrome;

/**
 * The in-app browser's usual chrome: a header bar with the page title. A sheet shows the header
 * only while fully expanded.
 */
public class DefaultBrowserLiteChrome extends LinearLayout implements BrowserChrome {
    public final TextView headerView;

    public DefaultBrowserLiteChrome(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setPadding(padding, padding, padding, padding);
        headerView.setGravity(Gravity.CENTER_VERTICAL);
        headerView.setSingleLine(true);
        headerView.setEllipsize(TextUtils.TruncateAt.END);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
