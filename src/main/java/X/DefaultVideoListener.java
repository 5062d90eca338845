package X;

/**
 * The bus listener that logs every video event of the app as an analytics event.
 */
public final class DefaultVideoListener implements VideoEventListener {
    @Override
    public void onVideoEvent(VideoInfoProvider video, VideoEvent event) {
        AnalyticsEvent analytics = new AnalyticsEvent("video_event");
        analytics.addString("event", event.logName());
        analytics.addString("video_id", video.getVideoId());
        analytics.addString("player_origin", video.getPlayerOrigin());
        AnalyticsEvent.log(analytics);
    }
}
