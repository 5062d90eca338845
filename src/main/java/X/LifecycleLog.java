package X;

import android.os.SystemClock;
import android.util.Log;

/**
 * The latest activity lifecycle step of the process and when it happened, and when the user last
 * interacted.
 */
public final class LifecycleLog {
    public volatile String lastEvent;
    public volatile long lastEventUptimeMillis = -1L;
    public volatile long lastInteractionUptimeMillis = -1L;

    public void record(String event) {
        lastEvent = event;
        lastEventUptimeMillis = SystemClock.uptimeMillis();
        Log.v("ActivityLifecycle", event);
    }

    public void recordInteraction() {
        lastInteractionUptimeMillis = SystemClock.uptimeMillis();
    }
}
