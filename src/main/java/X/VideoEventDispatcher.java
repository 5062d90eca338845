package X;

import com.facebook.lite.widget.video.FbVideoView;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A view's event dispatch: its video and event listeners, its own listeners, then the bus when
 * the view allows that event (all events when it names none).
 */
public final class VideoEventDispatcher {
    private final FbVideoView view;
    public final List<VideoEventListener> listeners = new CopyOnWriteArrayList<>();

    public VideoEventDispatcher(FbVideoView view) {
        this.view = view;
    }

    public void dispatch(VideoEvent event) {
        notify(view.videoListenerRef != null ? view.videoListenerRef.get() : null, event);
        notify(view.eventListenerRef != null ? view.eventListenerRef.get() : null, event);
        for (VideoEventListener listener : listeners) {
            listener.onVideoEvent(view, event);
        }
        Set allowed = view.allowedEvents;
        if (allowed == null || allowed.contains(event)) {
            VideoEventBus.getInstance().post(view, event);
        }
    }

    private void notify(Object listener, VideoEvent event) {
        if (listener instanceof VideoEventListener) {
            ((VideoEventListener) listener).onVideoEvent(view, event);
        }
    }
}
