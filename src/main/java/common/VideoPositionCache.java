package common;

import X.VideoStateStore;

/**
 * The positions videos were paused at, shared with the other video views (VideoStateStore).
 */
public final class VideoPositionCache {
    private VideoPositionCache() {
    }

    public static Long getPosition(String videoId) {
        Number saved = VideoStateStore.getSavedPosition(videoId, -1L);
        return saved != null ? saved.longValue() : null;
    }

    public static boolean hasPosition(String videoId) {
        return VideoStateStore.hasSavedPosition(videoId);
    }

    public static void putPosition(String videoId, int positionMs) {
        VideoStateStore.savePosition(videoId, positionMs);
    }
}
