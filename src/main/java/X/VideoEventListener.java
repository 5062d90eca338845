package X;

/**
 * Hears a video's events.
 */
public interface VideoEventListener {
    void onVideoEvent(VideoInfoProvider video, VideoEvent event);
}
