/*
 * Exposed to the call page's JavaScript as NativeFBLite. Each callback passes its arguments to a
 * task posted on the main runner instead of acting on the calling thread.
 */
package com.facebook.lite.webviewrtc;

import X.AppGlobals;
import X.CloseCallWindowTask;
import X.CopyToClipboardTask;
import X.EndCallSecureTask;
import X.StartCallSecureTask;
import X.TaskRunners;

import android.webkit.JavascriptInterface;

public class RTCWebView$RTCJavaScriptInterface {
  public final RTCWebView webView;

  public RTCWebView$RTCJavaScriptInterface(RTCWebView webView) {
    this.webView = webView;
  }

  @JavascriptInterface
  public void onStartRtcCallSecure(final String data) {
    // The three call callbacks drop the event when the web view has no call listener.
    if (webView.callListener != null) {
      AppGlobals.ensureInitialized();
      TaskRunners.main.post(new StartCallSecureTask(this, data));
    }
  }

  @JavascriptInterface
  public void onCloseRtcCallWindow(final String data) {
    if (webView.callListener != null) {
      AppGlobals.ensureInitialized();
      TaskRunners.main.post(new CloseCallWindowTask(this, data));
    }
  }


  @JavascriptInterface
  public void onEndRtcCallSecure(final String data) {
    if (webView.callListener != null) {
      AppGlobals.ensureInitialized();
      TaskRunners.main.post(new EndCallSecureTask(this, data));
    }
  }

  @JavascriptInterface
  public void onCopyToClipboard(final String label, final String copyText) {
    AppGlobals.ensureInitialized();
    // Clipboard copies are posted even when no call listener is set.
    TaskRunners.main.post(new CopyToClipboardTask(this, label, copyText));
  }
}
