/*
 * Hosts web content inline inside a scrolling parent: it configures a WebView from a WebProps
 * bundle and decides whether the WebView or its parent handles touch scrolling. Each constructor
 * sets the same default flags and calls initWebView, which records the platform user agent and
 * installs the extension handler. applyProps later copies the props into fields and into the
 * shared WatchAndMoreExtensions, attaches the clients and settings, and loads either a URL or
 * inline data. onTouchEvent and onOverScrolled use the scrollable flag and the extension flags to
 * decide whether the parent may intercept touches. onKeyDown uses shouldEnableBackButton to turn
 * the back key into WebView history navigation.
 */
package com.facebook.lite.widget;

import X.ExperimentConfig;
import X.AppComponents;
import X.EventLogger;
import X.ScrollableHost;
import X.WebContentHandler;
import X.BaseWebView;
import X.CustomViewHost;
import X.InlineWebListener;
import X.InlineWebViewClient;
import X.InlineChromeClient;
import X.UserAgentBuilder;
import X.DefaultPlugin;
import X.WatchAndMoreExtensions;
import X.ExtensionHandler;
import X.UrlOpener;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;

import com.facebook.lite.components.web.WebProps;
import com.facebook.lite.webviewholder.WebviewCustomViewHolder;
import com.facebook.lite.widget.webview.WatchAndInstallJavascriptInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves CustomViewHost through the externally set customViewHolder, and ScrollableHost through
 * the scroll-position getters below.
 */
public class FbInlineWebView extends BaseWebView implements CustomViewHost, ScrollableHost {
    public InlineWebListener listener;
    public WebviewCustomViewHolder customViewHolder;
    /**
     * This is the platform user agent, captured in initWebView before any change. applyProps
     * appends to this base, so a second applyProps call replaces the suffix instead of stacking
     * another one.
     */
    public String userAgent;
    /**
     * Shared by applyProps, onTouchEvent and onOverScrolled. Its two focus flags turn on the
     * full-visibility scroll takeover and the release at the top edge.
     */
    public final WatchAndMoreExtensions watchAndMoreExtensions;

    // Disables all touch events.
    public boolean enabled;

    // This flag controls the forwarding of touch events to the WebView. See
    // {@link View#requestDisallowInterceptTouchEvent} for further explanation.
    public boolean scrollable;

    /**
     * In this class it is only ever set to false.
     */
    public boolean needsReload;
    /**
     * Set on every ACTION_DOWN, even while touches are disabled, and cleared only through the
     * setter.
     */
    public boolean userClickedCurrentPage;
    public boolean shouldEnableBackButton;

    /**
     * All three constructors set identical defaults: touches start enabled, and scroll handling
     * starts with the parent.
     */
    public FbInlineWebView(final Context context) {
        super(context);
        enabled = true;
        scrollable = false;
        needsReload = false;
        userClickedCurrentPage = false;
        shouldEnableBackButton = false;
        watchAndMoreExtensions = new WatchAndMoreExtensions();
        initWebView();
    }

    public FbInlineWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        enabled = true;
        scrollable = false;
        needsReload = false;
        userClickedCurrentPage = false;
        shouldEnableBackButton = false;
        watchAndMoreExtensions = new WatchAndMoreExtensions();
        initWebView();
    }

    public FbInlineWebView(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enabled = true;
        scrollable = false;
        needsReload = false;
        userClickedCurrentPage = false;
        shouldEnableBackButton = false;
        watchAndMoreExtensions = new WatchAndMoreExtensions();
        initWebView();
    }

    public final void initWebView() {
        // Read before applyProps changes the setting, so this is the unmodified platform string.
        userAgent = getSettings().getUserAgentString();

        final List plugins = new ArrayList<>();
        final List extensions = new ArrayList<>();

        // Only the default plugin is installed, and the extension list passed below stays empty.
        plugins.add(DefaultPlugin.sInstance);

        super.extensionHandler = new ExtensionHandler(
                new WebContentHandler(),
                extensions,
                plugins);
    }

    /**
     * Can be called again on the same view. Each call replaces the listener, the clients and the
     * user-agent suffix, turns touches back on, and starts a fresh load.
     */
    public final void applyProps(final WebProps props) {
        listener = props.listener;
        scrollable = props.scrollable;
        enabled = true;
        shouldEnableBackButton = props.shouldEnableBackButton;

        watchAndMoreExtensions.disableFocus = props.disableFocus;
        watchAndMoreExtensions.requestFocusOnLoad = props.requestFocusOnLoad;
        watchAndMoreExtensions.allowScroll = props.allowScroll;
        watchAndMoreExtensions.allowZoom = props.allowZoom;

        // A later call with disableFocus false does not call setFocusable(true) here.
        if (watchAndMoreExtensions.disableFocus) {
            setFocusable(false);
        }

        if (watchAndMoreExtensions.requestFocusOnLoad) {
            requestFocus();
            if (props.clickListener != null) {
                // The bridge is exposed to page scripts under the global name WatchAndInstall, and
                // only when focus-on-load is requested and a click listener is supplied.
                addJavascriptInterface(new WatchAndInstallJavascriptInterface(
                        props.clickListener,
                        this), "WatchAndInstall");
            }
        }

        needsReload = false;
        final WebSettings settings = getSettings();
        // Builds the header as the saved base, a space, then the locale-based suffix. For example,
        // base "B" and suffix "S" give "B S".
        settings.setUserAgentString(
            userAgent + " " + UserAgentBuilder.build(
                    AppComponents.instance.getLocale(),
                    getContext()));

        // The view must already have layout params here, because the size is written straight into
        // them so it fills the parent both ways.
        getLayoutParams().height = LayoutParams.MATCH_PARENT;
        getLayoutParams().width = LayoutParams.MATCH_PARENT;

        setWebViewClient(new InlineWebViewClient(getContext(), props, this));
        setChromeClient(new InlineChromeClient(props, this, this));

        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setDisplayZoomControls(false);
        // setMediaPlaybackRequiresUserGesture exists from API 17 onward. Playback without a
        // gesture is allowed only when the experiment flag is also on.
        if (Build.VERSION.SDK_INT >= 17 &&
                ExperimentConfig.get().getBoolean(2061, false)) {
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        if (props.useUrl) {
            final Map<String, String> headerMap = new HashMap<>();
            // The app locale uses an underscore, as in en_US, while the header takes a hyphen, so
            // it is sent as en-US.
            headerMap.put(
                    "Accept-Language",
                    AppComponents.instance.getLocale().replace("_", "-"));
            loadUrl(props.url, headerMap);
        } else if (props.data != null) {
            // The MIME type falls back to text/html when none is given, and the encoding is passed
            // through unchanged.
            final String mimeType = props.mimeType != null ? props.mimeType : "text/html";
            loadData(props.data, mimeType, props.encoding);
        }

        // The back/forward list is cleared every time props are applied.
        clearHistory();
    }

    @Override
    public final boolean isScrolledFromTop(final float yOffset) {
        // True whenever the content is scrolled down at all; the yOffset argument is not read. For
        // example, scrollY 10 gives -10 < 0, which is true, while scrollY 0 gives false.
        return -getScrollY() < 0;
    }

    public int getScrollOffset() {
        // Returns 0 at the top and a negative value below it, for example -120 after scrolling
        // down 120 pixels.
        return -getScrollY();
    }

    public boolean getUserClickedCurrentPage() {
        return userClickedCurrentPage;
    }

    public WatchAndMoreExtensions getWatchAndMoreExtensions() {
        return watchAndMoreExtensions;
    }

    @Override
    public WebviewCustomViewHolder getWebviewCustomViewHolder() {
        return customViewHolder;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void loadUrl(final String url, final Map<String, String> headers) {
        final String insUrl = AppComponents.getConfig().experiments.store.get(1733);

        if (TextUtils.isEmpty(insUrl)) {
            EventLogger.instance.logEvent((short) 2, (short) 713);
        } else {
            UrlOpener.open(getContext(), insUrl);
        }

        super.loadUrl(url, headers);
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back is taken over only when the flag is set, the key is BACK and there is history to
        // return to. Otherwise the key goes to the default handling.
        if (shouldEnableBackButton && keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            final WebBackForwardList webBackForwardList = copyBackForwardList();
            // Steps back unless the previous entry is about:blank. With history [about:blank,
            // page] at index 1, the key falls through instead, so the user never lands on the
            // blank page.
            if (webBackForwardList.getCurrentIndex() == 0
                    || !"about:blank".equals(
                            webBackForwardList.getItemAtIndex(
                                    webBackForwardList.getCurrentIndex()
                                            - 1).getUrl())) {
                goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onOverScrolled(
            final int scrollX,
            final int scrollY,
            final boolean clampedX,
            final boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // While one of the focus flags is set, hitting the top edge vertically hands touch
        // interception back to the parent, so the gesture continues as a parent scroll.
        if ((watchAndMoreExtensions.disableFocus
                || watchAndMoreExtensions.requestFocusOnLoad)
                && clampedY && scrollY == 0) {
            requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        // Recorded before the enabled check, so taps count as clicks even while touches are
        // disabled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            userClickedCurrentPage = true;
        }

        // Consumes the event without passing it to the WebView, which blocks all page interaction.
        if (!enabled) {
            return true;
        }

        // A local copy, so the takeover below lasts only for this event and never changes the
        // field.
        boolean scrollable = this.scrollable;

        if (watchAndMoreExtensions.disableFocus
                || watchAndMoreExtensions.requestFocusOnLoad) {
            final Rect r = new Rect();
            // The view counts as fully on screen when its visible rectangle is exactly as tall as
            // the view. In that case the WebView claims the scroll and takes focus.
            if (getGlobalVisibleRect(r) && getHeight() == r.height()) {
                scrollable = true;
                setFocusableInTouchMode(true);
                requestFocus();
            }
        }

        // Passing true stops the parent from stealing the gesture; passing false lets the parent
        // intercept.
        requestDisallowInterceptTouchEvent(scrollable);
        return super.onTouchEvent(event);
    }

    public void setCustomViewHolder(final WebviewCustomViewHolder customViewHolder) {
        this.customViewHolder = customViewHolder;
    }

    @Override
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setScrollable(final boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setShouldEnableBackButton(final boolean shouldEnableBackButton) {
        this.shouldEnableBackButton = shouldEnableBackButton;
    }

    public void setUserClickedCurrentPage(final boolean userClickedCurrentPage) {
        this.userClickedCurrentPage = userClickedCurrentPage;
    }
}
