package X;

import android.util.Pair;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the video views keep across views of the same video: the position each was paused at
 * (with the player origin), whether it was paused, and which threshold actions already ran.
 */
public final class VideoStateStore {
    public static volatile boolean enabled = true;
    public static final KeyValueCache<String, Pair<Long, String>> positionCache = new KeyValueCache<>(100);
    public static final KeyValueCache<String, Boolean> pausedStates = new KeyValueCache<>(100);
    public static final KeyValueCache<String, Boolean> triggeredActions = new KeyValueCache<>(100);
    public static final AtomicBoolean actionTriggered = new AtomicBoolean(false);
    public static final AtomicInteger actionCheckCount = new AtomicInteger(0);

    private VideoStateStore() {
    }

    /**
     * The saved position: this store's, else the one the activity saved (_0xl), else fallbackMs
     * when it is not negative. Null when there is none.
     */
    public static Number getSavedPosition(String videoId, long fallbackMs) {
        if (enabled && videoId != null) {
            Pair<Long, String> saved = positionCache.get(videoId);
            if (saved != null) {
                return saved.first;
            }
            Integer activitySaved = _0xl.positions.get(videoId);
            if (activitySaved != null) {
                return activitySaved;
            }
        }
        return fallbackMs >= 0 ? Long.valueOf(fallbackMs) : null;
    }

    public static boolean hasSavedPosition(String videoId) {
        return getSavedPosition(videoId, -1L) != null;
    }

    public static void savePosition(String videoId, int positionMs) {
        if (enabled && videoId != null) {
            Pair<Long, String> previous = positionCache.get(videoId);
            positionCache.put(videoId, new Pair<>((long) positionMs, previous != null ? previous.second : ""));
        }
    }
}
