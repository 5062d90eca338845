package shared;

import X.AnalyticsEvent;
import X.AnalyticsEventBuilder;

/** Logs what the user picked in the media picker, with where the pick came from and goes to. */
public class ActionLogger {
    public final String source;
    public final String sessionId;
    public final String destinationSurface;

    public ActionLogger(String source, String sessionId, String destinationSurface) {
        this.source = source;
        this.sessionId = sessionId;
        this.destinationSurface = destinationSurface;
    }

    public void logSelection(int videoCount, int photoCount) {
        AnalyticsEvent event = new AnalyticsEventBuilder("media_picker_selection");
        event.addString("source", source);
        event.addString("session_id", sessionId);
        event.addString("destination_surface", destinationSurface);
        event.addInt("video_count", videoCount);
        event.addInt("photo_count", photoCount);
        AnalyticsEvent.log(event);
    }
}
