package X;

import android.os.SystemClock;

/**
 * Tracks one user play request from its start until it is finished (status 0 started, 1
 * cancelled), then logs how long it took.
 */
public final class VideoRequestTracker {
    public final PlayerInfo request;
    public final long startedAtMs = SystemClock.uptimeMillis();

    public VideoRequestTracker(PlayerInfo request) {
        this.request = request;
    }

    public static void finish(VideoRequestTracker tracker, Integer status, String reason) {
        synchronized (VideoPlayTracker.class) {
            VideoPlayTracker.getRequestTrackers().remove(tracker);
        }
        AnalyticsEvent event = new AnalyticsEvent("video_request_finished");
        event.addString("video_id", tracker.request.videoId);
        event.addInt("status", status != null ? status : -1);
        event.addString("reason", reason);
        event.addLong("duration_ms", SystemClock.uptimeMillis() - tracker.startedAtMs);
        AnalyticsEvent.log(event);
    }
}
