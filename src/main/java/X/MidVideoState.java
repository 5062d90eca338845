package X;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A view's mid-video action state: how often the trigger fired, per video and in all, and
 * whether the video replays when it ends.
 */
public final class MidVideoState {
    public volatile boolean autoReplay;
    public volatile int triggerCount;
    public final Map<String, Integer> triggerCounts = new ConcurrentHashMap<>();
}
