/*
 * Keeps one shared list of listeners. post calls each registered listener in order, on the posting
 * thread, for every view's events.
 */
package X;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide video event bus: every registered listener hears every view's events.
 */
public final class VideoEventBus {
    private static final VideoEventBus INSTANCE = new VideoEventBus();

    /**
     * Copy-on-write, so post can iterate while another thread registers.
     */
    private final List<VideoEventListener> listeners = new CopyOnWriteArrayList<>();

    private VideoEventBus() {
    }

    public static VideoEventBus getInstance() {
        return INSTANCE;
    }

    public void register(VideoEventListener listener) {
        // A listener equal to one already in the list is skipped, so it does not hear each event
        // twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void post(VideoInfoProvider video, VideoEvent event) {
        for (VideoEventListener listener : listeners) {
            listener.onVideoEvent(video, event);
        }
    }
}
