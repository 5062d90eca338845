package X;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's named events with the uptime at which each last happened.
 */
public final class AppEventsImpl {
    public final int mode;
    private final Map<String, Long> lastTimes = new ConcurrentHashMap<>();

    public AppEventsImpl(int mode) {
        this.mode = mode;
    }

    public void mark(String event) {
        lastTimes.put(event, SystemClock.uptimeMillis());
    }

    /** -1 when the event never happened. */
    public long lastTime(String event) {
        Long time = lastTimes.get(event);
        return time == null ? -1L : time;
    }
}
