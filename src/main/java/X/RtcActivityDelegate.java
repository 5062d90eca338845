package X;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.lite.webviewholder.WebviewCustomViewHolder;
import com.facebook.lite.webviewrtc.RTCWebView;

import java.lang.ref.WeakReference;

/**
 * The call window's (RTCActivity's) work. It first asks to draw over other apps (request 232),
 * then binds to RTCService; once bound it shows the call page's web view, which outlives the
 * window (WebCallSession keeps it). currentInstance is the window in use, cleared when it goes.
 */
public final class RtcActivityDelegate {
    public static WeakReference<RtcActivityDelegate> currentInstance = new WeakReference<>(null);

    public final Activity activity;
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            showCallPage();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            end();
        }
    };
    public RtcState state = RtcState.AWAITING_SERVICE;
    public boolean canDrawOverlays;
    public boolean serviceBound;
    public WebviewCustomViewHolder customViewHolder;
    private FrameLayout container;

    public RtcActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public static boolean isServiceBound(RtcActivityDelegate delegate) {
        return delegate.serviceBound;
    }

    /** Drops an earlier binding; the window then waits for the service. */
    public static void prepareServiceBinding(RtcActivityDelegate delegate) {
        if (delegate.serviceBound) {
            delegate.activity.unbindService(delegate.serviceConnection);
            delegate.serviceBound = false;
        }
        delegate.state = RtcState.AWAITING_SERVICE;
    }

    /** A window that could not bind (the service is unknown) has nothing to show, and closes. */
    public static void onServiceBindRequested(RtcActivityDelegate delegate) {
        if (!delegate.serviceBound) {
            delegate.end();
        }
    }

    public void onCreate(Bundle savedState) {
        container = new FrameLayout(activity);
        activity.setContentView(container);
        customViewHolder = new WebviewCustomViewHolder(container);
        if (savedState != null && RtcState.ENDED.name().equals(savedState.getString("rtc_state"))) {
            end();
        } else if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(activity)) {
            state = RtcState.AWAITING_PERMISSION;
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), 232);
        } else {
            canDrawOverlays = true;
        }
    }

    private void showCallPage() {
        state = RtcState.IN_CALL;
        RTCWebView webView = WebCallSession.getWebView();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.setCustomViewHolder(customViewHolder);
        container.addView(webView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The window went to the background; without a call going on it closes. */
    public void onStop(boolean callActive) {
        if (!callActive) {
            end();
        }
    }

    /** The call is over: the window closes. */
    public void end() {
        state = RtcState.ENDED;
        activity.finish();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putString("rtc_state", state.name());
    }

    public void onDestroy() {
        if (serviceBound) {
            activity.unbindService(serviceConnection);
            serviceBound = false;
        }
        RTCWebView webView = WebCallSession.webView;
        if (webView != null && webView.getParent() == container) {
            container.removeView(webView);
            webView.setCustomViewHolder(null);
        }
        if (currentInstance.get() == this) {
            currentInstance = new WeakReference<>(null);
        }
    }
}
