/*
 * A SecureWebView subclass that installs its own SecureWebViewClient when built and pushes a
 * session cookie into CookieManager before each two-argument loadUrl. It also decides on each
 * touch whether the parent may intercept the gesture. All three constructors set the same flag
 * defaults and then call initWebView. The setters change the public flags, and onTouchEvent and
 * onKeyDown read them. When watchAndMoreExtensions has watchEnabled or moreEnabled set, a fully
 * visible view takes focus and the gesture, and reaching the top edge gives the gesture back to
 * the parent.
 */
package com.facebook.lite.widget.webview;

import common.BrowserEventListener;
import common.ConfigProvider;
import common.CookieUtils;
import common.ErrorReporter2;
import common.LoggingController;
import common.Preconditions;
import common.ScriptConfig;
import common.ScrollableView;
import common.SecureWebViewClient;
import common.StringUtils;
import common.WatchAndMoreExtensions;
import common.WebExtensionHandler;
import common.WebViewFactory;
import common.WebViewHost;
import common.WebViewSettings;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.WebBackForwardList;

import com.facebook.lite.webviewholder.WebviewCustomViewHolder;
import com.facebook.secure.securewebview.SecureWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FbInlineWebView extends SecureWebView implements ScrollableView, WebViewHost {
    public boolean enabled;
    public WebviewCustomViewHolder customViewHolder;
    public boolean scrollable;
    public boolean stateFlag;
    public boolean userClickedCurrentPage;
    public final WatchAndMoreExtensions watchAndMoreExtensions;
    public WebExtensionHandler webExtensionHandler;
    public boolean shouldEnableBackButton;
    public String userAgent;

    public FbInlineWebView(Context ctx) {
        super(ctx);
        this.enabled = true;
        this.scrollable = false;
        this.stateFlag = false;
        this.userClickedCurrentPage = false;
        this.shouldEnableBackButton = false;
        this.watchAndMoreExtensions = new WatchAndMoreExtensions();
        initWebView();
    }

    public FbInlineWebView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.enabled = true;
        this.scrollable = false;
        this.stateFlag = false;
        this.userClickedCurrentPage = false;
        this.shouldEnableBackButton = false;
        this.watchAndMoreExtensions = new WatchAndMoreExtensions();
        initWebView();
    }

    public FbInlineWebView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        this.enabled = true;
        this.scrollable = false;
        this.stateFlag = false;
        this.userClickedCurrentPage = false;
        this.shouldEnableBackButton = false;
        this.watchAndMoreExtensions = new WatchAndMoreExtensions();
        initWebView();
    }

    /**
     * Records the default user agent, then builds the client from a fresh ScriptConfig and
     * WebViewSettings, an empty first list, and a second list holding the one listener from
     * WebViewFactory.create.
     */
    public final void initWebView() {
        this.userAgent = this.getSettings().getUserAgentString();
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        BrowserEventListener eventListener = WebViewFactory.create();
        Preconditions.checkNotNull(eventListener);
        arrayList2.add(eventListener);
        ScriptConfig scriptConfig = new ScriptConfig(0);
        WebViewSettings settings = new WebViewSettings();
        super.secureWebViewClient = new SecureWebViewClient(scriptConfig, settings, arrayList, arrayList2);
    }

    /**
     * Static, so it needs no instance. Accept-Language is the locale string with underscores
     * turned into hyphens, so en_US becomes en-US. A configured pair with the same key is added
     * later and replaces it.
     */
    public static Map getAdditionalHeaders() {
        Map hashMap = new HashMap();
        hashMap.put("Accept-Language", LoggingController.getLocaleInfo().getLocaleString().replace("_", "-"));
        // Extra headers are configured as "key=value" pairs separated by whitespace, commas or semicolons.
        String str = ConfigProvider.instance.getString(3863);
        if (!StringUtils.isEmpty(str)) {
            // Splitting on runs of separators turns "X-A=1, X-B=2;flag" into X-A=1, X-B=2 and
            // flag. A leading separator gives an empty first piece, which has no '=' and is
            // dropped.
            String[] split = str.split("[\\s,;]+");
            int length = split.length;
            int i = 0;
            while (i < length) {
                String[] split2 = split[i].split("=");
                // Only pieces with exactly two parts are kept. flag and a=b=c are skipped, and a=
                // also falls out because split drops the trailing empty part.
                if (split2.length == 2) {
                    hashMap.put(split2[0], split2[1]);
                }
                i++;
            }
        }
        return hashMap;
    }

    @Override
    public final boolean isScrolledFromTop(float f) {
        // The argument is ignored. -scrollY < 0 holds exactly when scrollY > 0, so this is true
        // once the content has moved down from the top.
        return -this.getScrollY() < 0;
    }

    public int getScrollOffset() {
        return -this.getScrollY();
    }

    public boolean getUserClickedCurrentPage() {
        return this.userClickedCurrentPage;
    }

    public WatchAndMoreExtensions getWatchAndMoreExtensions() {
        return this.watchAndMoreExtensions;
    }

    public WebviewCustomViewHolder getWebviewCustomViewHolder() {
        return this.customViewHolder;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void loadUrl(String str, Map map) {
        // Reads the cookie from session config key 1733 on every call. When it is empty, an error
        // is reported and the page still loads without any cookie being set.
        String cookie = LoggingController.getAppSettings().sessionState.config.getString(1733);
        if (TextUtils.isEmpty(cookie)) {
            ErrorReporter2.reporter.report((short) 2, (short) 713);
        } else if (!TextUtils.isEmpty(cookie)) {
            CookieManager instance = CookieManager.getInstance();
            instance.setAcceptCookie(true);
            CookieUtils.setCookie(instance, cookie);
            // Flushing after setting the cookie and before super.loadUrl writes it to persistent
            // storage ahead of the request.
            instance.flush();
        }
        super.loadUrl(str, map);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK. Web history is used only when the host has enabled it and
        // there is somewhere to go back to.
        if (this.shouldEnableBackButton && keyCode == 4 && canGoBack()) {
            WebBackForwardList copyBackForwardList = copyBackForwardList();
            // Only go back when the previous history entry is not a blank page.
            if (copyBackForwardList.getCurrentIndex() == 0 || !"about:blank".equals(copyBackForwardList.getItemAtIndex(copyBackForwardList.getCurrentIndex() - 1).getUrl())) {
                goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // With watch or more enabled, an overscroll clamped at scrollY 0 means the top edge was
        // hit. The parent may then intercept again and take over the drag.
        if ((this.watchAndMoreExtensions.watchEnabled || this.watchAndMoreExtensions.moreEnabled) && clampedY && scrollY == 0) {
            requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean onTouchEvent = true;
        // Action 0 is ACTION_DOWN, so the flag is set at the start of each gesture, even when the
        // view is disabled.
        if (event.getAction() == 0) {
            this.userClickedCurrentPage = true;
        }
        // When disabled, the event is reported as handled without reaching super, so the page
        // receives no touches.
        if (isEnabled()) {
            boolean disallowTouch = this.scrollable;
            if (this.watchAndMoreExtensions.watchEnabled || this.watchAndMoreExtensions.moreEnabled) {
                Rect rect = new Rect();
                // Only a fully visible view claims the gesture. A height of 800 with a visible
                // rect of 500 keeps the scrollable value instead.
                if (getGlobalVisibleRect(rect) && getHeight() == rect.height()) {
                    disallowTouch = true;
                    setFocusableInTouchMode(true);
                    requestFocus();
                }
            }
            requestDisallowInterceptTouchEvent(disallowTouch);
            onTouchEvent = super.onTouchEvent(event);
        }
        return onTouchEvent;
    }

    public void setCustomViewHolder(WebviewCustomViewHolder webviewCustomViewHolder) {
        this.customViewHolder = webviewCustomViewHolder;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setShouldEnableBackButton(boolean shouldEnableBackButton) {
        this.shouldEnableBackButton = shouldEnableBackButton;
    }

    /**
     * onTouchEvent only ever sets this to true, so clearing it is left to callers of this setter.
     */
    public void setUserClickedCurrentPage(boolean userClickedCurrentPage) {
        this.userClickedCurrentPage = userClickedCurrentPage;
    }
}
