/*
 * Serves the call page's WebView. It grants capture only for media whose Android permission the
 * app already holds, and records load progress in the shared ChromeState, passing it on to an
 * RTCWebView's listener. It also routes full-screen views to the current call window's holder.
 * ChromeState is written here for other code to read, and grantedResources is replaced on every
 * permission request.
 */
package X;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.facebook.lite.webviewholder.WebviewCustomViewHolder;
import com.facebook.lite.webviewrtc.RTCWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The call page's chrome: gives the page the camera and microphone the app itself may use,
 * reports load progress, and shows full-screen views in the call window (RTCActivity).
 */
public final class ChromeClient extends WebChromeClient {
    private final Context context;
    private final ChromeState state;

    public ChromeClient(Context context, ChromeState state) {
        this.context = context;
        this.state = state;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        List<String> granted = new ArrayList<>();
        for (String resource : request.getResources()) {
            // Video capture needs CAMERA and audio capture needs RECORD_AUDIO; because && binds
            // tighter than ||, each resource is paired with its own permission, and no other
            // resource kind is granted.
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource) && holds(Manifest.permission.CAMERA)
                    || PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)
                    && holds(Manifest.permission.RECORD_AUDIO)) {
                granted.add(resource);
            }
        }
        // Stored even when empty, so a fully denied request leaves an empty array rather than the
        // previous grant.
        state.grantedResources = granted.toArray(new String[0]);
        if (granted.isEmpty()) {
            request.deny();
        } else {
            request.grant(state.grantedResources);
        }
    }

    private boolean holds(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        state.progress = progress;
        if (view instanceof RTCWebView && ((RTCWebView) view).progressListener != null) {
            ((RTCWebView) view).progressListener.onProgressChanged(progress);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        WebviewCustomViewHolder holder = holder();
        // With no call window to hold the view it cannot be shown, so the page is told at once
        // that the view was hidden.
        if (holder == null) {
            callback.onCustomViewHidden();
        } else {
            holder.show(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        WebviewCustomViewHolder holder = holder();
        if (holder != null) {
            holder.hide();
        }
    }

    private static WebviewCustomViewHolder holder() {
        RtcActivityDelegate window = RtcActivityDelegate.currentInstance.get();
        return window == null ? null : window.customViewHolder;
    }
}
