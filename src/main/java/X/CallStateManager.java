package X;

import android.util.DisplayMetrics;

import com.facebook.lite.webviewrtc.RTCService;

/**
 * RTCService's call state: the screen size in pixels (for the call window) and whether the call
 * page has started the call since the last reset.
 */
public final class CallStateManager {
    public int screenWidth;
    public int screenHeight;
    public volatile boolean callStarted;

    public CallStateManager(RTCService service) {
        DisplayMetrics metrics = service.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /** A new call attempt begins. */
    public void reset() {
        callStarted = false;
    }
}
