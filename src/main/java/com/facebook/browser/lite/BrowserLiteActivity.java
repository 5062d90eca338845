/*
 * Runs a small in-app browser. onCreate checks the intent's URL and finishes at once if the URL is
 * missing or not http/https. Otherwise it inflates the bar, builds the WebView and wires the
 * refresh, more and text-zoom controls. It then registers the prefetch lifecycle observer and
 * loads the URL, unless saved state restores the page. The later lifecycle callbacks forward to
 * the WebView and the observers. The two client classes keep the bar in step with the page: the
 * host on each page start, and the title and progress as they arrive.
 */
package com.facebook.browser.lite;

import X.CurrentSessionIdProvider;
import X.HostLifecycleObserver;
import X.LifecycleHost;
import X.PostClickPrefetchStore;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.browser.common.prefetch.PrefetchSessionLifecycleObserver;
import com.facebook.browser.lite.widget.BrowserLiteRefreshButton;
import com.facebook.browser.lite.widget.MenuItemTextZoomView;
import com.facebook.lite.R;

import common.SameThreadExecutor;

import java.util.ArrayList;
import java.util.List;

import shared.MenuItemState;

/**
 * The in-app browser: shows the http(s) URL of its intent's data in a WebView under a bar with
 * the page title and host, a refresh button and a "more" button that opens the text-size item.
 * Links to other schemes go to whatever app handles them.
 */
public class BrowserLiteActivity extends Activity implements LifecycleHost {
    public static final String EXTRA_SESSION_ID = "BrowserLiteIntent.IABLoggingExtras.IAB_SESSION_ID";
    public static final String EXTRA_POST_CLICK_PREFETCH_KEY = "BrowserLiteIntent.EXTRA_POST_CLICK_PREFETCH_KEY";
    static final String ACTION_TEXT_ZOOM_OUT = "text_zoom_out";
    static final String ACTION_TEXT_ZOOM_IN = "text_zoom_in";
    /**
     * Text zoom is a percentage of the default size (100). Each step adds or removes 10 points,
     * and the result stays within 50..200.
     */
    private static final int TEXT_ZOOM_STEP = 10;
    private static final int TEXT_ZOOM_MIN = 50;
    private static final int TEXT_ZOOM_MAX = 200;

    /**
     * Observers are notified on each lifecycle callback in the order they were added. This
     * activity adds one, in onCreate.
     */
    private final List<HostLifecycleObserver> observers = new ArrayList<>();
    private final MenuItemState zoomOutItem = new MenuItemState(ACTION_TEXT_ZOOM_OUT, true);
    private final MenuItemState zoomInItem = new MenuItemState(ACTION_TEXT_ZOOM_IN, true);
    private WebView webView;
    private TextView titleView;
    private TextView urlView;
    private BrowserLiteProgressBar progressBar;
    private MenuItemTextZoomView textZoomItem;
    private TextView textZoomLabel;
    private ImageButton zoomOutButton;
    private ImageButton zoomInButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri url = intent.getData();
        // Finishing before setContentView leaves every view field null. onResume, onPause,
        // onSaveInstanceState and onBackPressed check for that.
        if (url == null || !isWebScheme(url)) {
            finish();
            return;
        }
        setContentView(R.layout.browser_lite_activity);
        titleView = findViewById(R.id.browser_title);
        urlView = findViewById(R.id.browser_url);
        progressBar = findViewById(R.id.browser_progress_bar);
        textZoomItem = findViewById(R.id.browser_text_zoom_item);
        textZoomLabel = findViewById(R.id.browser_text_zoom_label);
        zoomOutButton = findViewById(R.id.browser_text_zoom_out);
        zoomInButton = findViewById(R.id.browser_text_zoom_in);
        urlView.setText(url.getHost());

        webView = new WebView(this);
        ((ViewGroup) findViewById(R.id.browser_webview_container)).addView(webView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        webView.setWebViewClient(new BrowserClient());
        webView.setWebChromeClient(new BrowserChromeClient());

        BrowserLiteRefreshButton refreshButton = findViewById(R.id.browser_refresh_button);
        refreshButton.setOnClickListener(v -> webView.reload());
        // The more button toggles the text-zoom item between visible and gone.
        findViewById(R.id.browser_more_button).setOnClickListener(v -> textZoomItem.setVisibility(
                textZoomItem.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Whenever the item fires its listener, the item is rebound, so the label and the enabled
        // steps follow the new zoom.
        textZoomItem.listener = item -> bindTextZoomItem();
        bindTextZoomItem();

        String sessionId = intent.getStringExtra(EXTRA_SESSION_ID);
        String prefetchKey = intent.getStringExtra(EXTRA_POST_CLICK_PREFETCH_KEY);
        // The prefetch is held only when both extras are present; if either is missing it is
        // skipped.
        if (sessionId != null && prefetchKey != null) {
            PostClickPrefetchStore.INSTANCE.hold(sessionId, prefetchKey);
        }
        observers.add(new PrefetchSessionLifecycleObserver(intent, SameThreadExecutor.INSTANCE,
                new CurrentSessionIdProvider()));
        // Observers get onCreate after the views exist and before the first page load starts.
        for (HostLifecycleObserver observer : observers) {
            observer.onCreate(this);
        }
        // Saved state is tried first. A fresh start, or a bundle that restoreState cannot use (it
        // returns null), falls back to loading the intent's URL.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(url.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null webView means onCreate finished early, so there is nothing to resume.
        if (webView == null) {
            return;
        }
        // The session shown last is the current one.
        CurrentSessionIdProvider.setCurrentSessionId(getIntent().getStringExtra(EXTRA_SESSION_ID));
        webView.onResume();
        for (HostLifecycleObserver observer : observers) {
            observer.onResume();
        }
    }

    @Override
    protected void onPause() {
        // The WebView and the observers pause before super.onPause, the reverse of the order in
        // onResume.
        if (webView != null) {
            webView.onPause();
            for (HostLifecycleObserver observer : observers) {
                observer.onPause();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Observers are told before the WebView is destroyed. After an early finish the list is
        // empty and webView is null.
        for (HostLifecycleObserver observer : observers) {
            observer.onDestroy(this);
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // Saves the page history that onCreate later hands to restoreState.
            webView.saveState(outState);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open zoom item, then steps back in the page history, and only then
        // leaves the activity.
        if (textZoomItem != null && textZoomItem.getVisibility() == View.VISIBLE) {
            textZoomItem.setVisibility(View.GONE);
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private static boolean isWebScheme(Uri uri) {
        String scheme = uri.getScheme();
        // The check ignores case, so HTTPS counts as web. A null scheme, as in a relative URI,
        // never matches.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /** Steps the page's text size, within TEXT_ZOOM_MIN..TEXT_ZOOM_MAX percent. */
    private void changeTextZoom(MenuItemState item) {
        WebSettings settings = webView.getSettings();
        // Any action other than zoom-in steps down. Example: at 195, zoom in gives min(200, 205) =
        // 200; at 55, zoom out gives max(50, 45) = 50.
        int step = ACTION_TEXT_ZOOM_IN.equals(item.action) ? TEXT_ZOOM_STEP : -TEXT_ZOOM_STEP;
        settings.setTextZoom(Math.max(TEXT_ZOOM_MIN, Math.min(TEXT_ZOOM_MAX, settings.getTextZoom() + step)));
    }

    /** Shows the current text size and enables only the steps that stay within bounds. */
    private void bindTextZoomItem() {
        int zoom = webView.getSettings().getTextZoom();
        textZoomLabel.setText(getString(R.string.browser_text_size, zoom));
        // At exactly 50 only zoom in is enabled, and at 200 only zoom out.
        zoomOutItem.enabled = zoom > TEXT_ZOOM_MIN;
        zoomInItem.enabled = zoom < TEXT_ZOOM_MAX;
        // Both buttons share changeTextZoom, which tells them apart by the item's action.
        textZoomItem.bindItem(zoomOutItem, zoomOutButton, this::changeTextZoom);
        textZoomItem.bindItem(zoomInItem, zoomInButton, this::changeTextZoom);
    }

    private final class BrowserClient extends WebViewClient {
        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // Returning false lets the WebView load http(s) links itself; other schemes are
            // offered to other apps.
            if (isWebScheme(uri)) {
                return false;
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException | SecurityException e) {
                // Nothing here can show it; the page stays as it is.
            }
            // Returning true stops the WebView from loading a non-web URL, whether or not an app
            // took it.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs on each navigation start, redirects included, so the bar shows the host
            // actually loading.
            urlView.setText(Uri.parse(url).getHost());
        }
    }

    private final class BrowserChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            // The bar hides at 100 and shows again when the next load reports lower progress.
            progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            titleView.setText(title);
        }
    }
}
