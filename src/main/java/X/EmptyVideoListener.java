package X;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * The listener of a view whose config asks for none: it hears the events and acts on none.
 */
public final class EmptyVideoListener implements VideoEventListener {
    public final FbVideoView view;

    public EmptyVideoListener(FbVideoView view) {
        this.view = view;
    }

    @Override
    public void onVideoEvent(VideoInfoProvider video, VideoEvent event) {
        // Deliberately ignored: the config chose no reaction to events.
    }
}
