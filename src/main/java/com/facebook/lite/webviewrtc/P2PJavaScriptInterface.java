/*
 * Exposes one method to WebView JavaScript that parses the nonce string as a decimal int and
 * queues a ReadyToAcceptTask on TaskRunner with this bridge, the first argument and the nonce. A
 * null or non-numeric nonce, such as " 42" or "4.2", is reported to ErrorReporter and dropped.
 */
package com.facebook.lite.webviewrtc;

import X.AppGlobals;
import X.ErrorReporter;
import X.ReadyToAcceptTask;
import X.TaskRunner;

import android.webkit.JavascriptInterface;

import java.io.IOException;

public class P2PJavaScriptInterface {
  public P2PJavaScriptInterface() {
    super();
  }

  @JavascriptInterface
  public void notifyOnReadyToAcceptMessages(final String s, final String s2) {
    if (s2 == null) {
      AppGlobals.checkInitialized();
      ErrorReporter.logError(new IOException("Received nonce=null from WebView"));
      return;
    }
    final int int1;
    try {
      int1 = Integer.parseInt(s2);
    } catch (NumberFormatException ex) {
      AppGlobals.checkInitialized();
      ErrorReporter.logError(ex);
      return;
    }
    AppGlobals.checkInitialized();
    TaskRunner.instance.execute(new ReadyToAcceptTask(this, s, int1));
  }
}
