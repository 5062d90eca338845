/*
 * Copies a label and text onto the system clipboard as plain text, reaching the clipboard service
 * through the context of the JavaScript interface's web view.
 */
package X;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.facebook.lite.webviewrtc.RTCWebView$RTCJavaScriptInterface;

/**
 * Puts the text the call page gave (such as a call link) on the clipboard.
 */
public final class CopyToClipboardTask implements Runnable {
    private final RTCWebView$RTCJavaScriptInterface jsInterface;
    private final String label;
    private final String text;

    public CopyToClipboardTask(RTCWebView$RTCJavaScriptInterface jsInterface, String label, String text) {
        this.jsInterface = jsInterface;
        this.label = label;
        this.text = text;
    }

    @Override
    public void run() {
        ClipboardManager clipboard = jsInterface.webView.getContext().getSystemService(ClipboardManager.class);
        // The service lookup can give null; then nothing is copied and no error is raised.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }
}
