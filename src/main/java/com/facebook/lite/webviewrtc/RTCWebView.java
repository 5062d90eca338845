/*
 * Hosts the call page in a web view. Instance setup captures the stock user agent and the plugin
 * handler, and the call-listener constructor posts a load task. loadCallPage then configures
 * settings and clients, loads the page and registers the native JavaScript bridge, adding a P2P
 * bridge for peer-to-peer incoming calls. callListener is the CallControl the bridge checks; it
 * stays null for the two AttributeSet constructors.
 */
package com.facebook.lite.webviewrtc;

import X.AppGlobals;
import X.AppInfo;
import X.BaseWebView;
import X.CallControl;
import X.ChromeClient;
import X.ChromeState;
import X.ContentHandlerFactory;
import X.CustomViewHost;
import X.DefaultPlugin;
import X.EventLogger;
import X.ExperimentConfig;
import X.ExtensionHandler;
import X.LoadCallPageTask;
import X.ProgressListener;
import X.RtcWebViewClient;
import X.ThreadScheduler;
import X.UrlOpener;
import X.UserAgentBuilder;
import X.UserAgentProvider;
import X.WebCallSession;
import X.WebSecureSettings;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.lite.webviewholder.WebviewCustomViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * WebView that hosts the WebRTC call page and exposes the native call interface to it.
 */
public class RTCWebView extends BaseWebView implements CustomViewHost {
  /**
   * Captures the run of digits and dots that follows Chrome/ in a user agent.
   */
  public static final Pattern CHROME_VERSION_PATTERN = Pattern.compile("Chrome/([\\d.]+)");

  public WebviewCustomViewHolder customViewHolder;
  public ProgressListener progressListener;
  /**
   * The stock user agent, read during instance setup. loadCallPage appends to a copy, so this
   * value stays the same across loads.
   */
  public String userAgent;
  /**
   * Cleared at the start of each loadCallPage.
   */
  public boolean loadStarted = false;
  public CallControl callListener = null;

  public static ThreadScheduler getThreadScheduler() {
    AppGlobals.ensureInitialized();
    return AppGlobals.threadScheduler;
  }

  public static UserAgentProvider getUserAgentProvider() {
    AppGlobals.ensureInitialized();
    return AppGlobals.userAgentProvider;
  }

  {
    // Runs after the superclass constructor and before each constructor body, so every constructor
    // gets the user agent and plugin setup.
    initWebSettings();
  }

  public RTCWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RTCWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public RTCWebView(Context context, CallControl callListener, String callPageUrl) {
    super(context);
    this.callListener = callListener;
    // Loading is posted rather than done now. loadCallPage throws if the view has no layout
    // params, so the view must have them by the time the task runs.
    this.post(new LoadCallPageTask(this, callPageUrl));
  }

  public final void loadCallPage(String callPageUrl) {
    loadStarted = false;

    final WebSecureSettings settings = getSecureSettings();
    Context context = this.getContext();
    AppGlobals.ensureInitialized();
    AppGlobals.ensureInitialized();
    String appVersion = AppInfo.instance.getAppVersion();
    AppGlobals.ensureInitialized();
    // Built as a local string, so repeated loads start again from the stock agent instead of
    // stacking suffixes.
    final String userAgent = this.userAgent + " " +
        UserAgentBuilder.build(appVersion, context);
    settings.webSettings.setUserAgentString(userAgent);
    ViewGroup.LayoutParams params = this.getLayoutParams();
    if (params == null) {
      throw new NullPointerException();
    }
    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;

    ChromeState chromeState = new ChromeState();
    final ChromeClient chromeClient = new ChromeClient(context, chromeState);
    setChromeClient(chromeClient);
    setViewClient(new RtcWebViewClient(this, this));
    setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    // Always allow javascript.
    getSecureSettings().webSettings.setJavaScriptEnabled(true);
    getSecureSettings().webSettings.setDomStorageEnabled(true);
    // Media autoplay is enabled only from API 17 up.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      getSecureSettings().enableMediaAutoplay();
    }

    AppGlobals.ensureInitialized();
    String helperPageUrl = ExperimentConfig.instance.getString(1733);
    // An empty or null config value logs an event instead of opening the helper page.
    if (TextUtils.isEmpty(helperPageUrl)) {
      EventLogger.instance.logEvent((short) 2, (short) 711);
    } else {
      UrlOpener.open(context, helperPageUrl);
    }

    loadUrl(callPageUrl);

    addJavascriptInterface(new RTCWebView$RTCJavaScriptInterface(this), "NativeFBLite");

    // The P2P bridge is added only when the session's call context is a P2PIncomingCallContext.
    if (WebCallSession.callContext instanceof P2PIncomingCallContext) {
      addJavascriptInterface(new P2PJavaScriptInterface(), "P2PWebViewRTC");
    }
  }

  /**
   * Returns UNKNOWN when the user agent has no Chrome/ token. Otherwise it returns the text after
   * the token, up to the first character that is neither a digit nor a dot.
   */
  public String getChromeVersion() {
    String chromeVersion = "UNKNOWN";
    final Matcher matcher = CHROME_VERSION_PATTERN.matcher(this.userAgent);
    if (matcher.find()) {
      String match = matcher.group(1);
      if (match != null) {
        chromeVersion = match;
      }
    }
    return chromeVersion;
  }

  public void setProgressListener(ProgressListener progressListener) {
    this.progressListener = progressListener;
  }

  @Override
  public WebviewCustomViewHolder getWebviewCustomViewHolder() {
    return customViewHolder;
  }

  public void setCustomViewHolder(WebviewCustomViewHolder customViewHolder) {
    this.customViewHolder = customViewHolder;
  }

  @Override
  public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // Keep parent views from intercepting touches meant for the call page.
    requestDisallowInterceptTouchEvent(true);
    return super.onTouchEvent(event);
  }

  /**
   * Enables plugins with one default plugin and an empty protected list, and passes both into the
   * extension handler along with fresh default content handlers.
   */
  private void initWebSettings() {
    this.userAgent = getSettings().getUserAgentString();
    this.pluginConfig.pluginsEnabled = true;
    final List plugins = new ArrayList<>();
    ArrayList protectedPlugins = new ArrayList<>();
    plugins.add(DefaultPlugin.instance);
    ContentHandlerFactory defaultContentHandlers = new ContentHandlerFactory();
    this.extensionHandler =
        new ExtensionHandler(defaultContentHandlers, protectedPlugins, plugins);
  }
}
