package shared;

import X.AnalyticsEvent;

/**
 * Logs the full-screen video's button taps as analytics events.
 */
public final class VideoLogger {
    private VideoLogger() {
    }

    /** The play/pause button was tapped; playing is the state the tap asked for. */
    public static void logPlayToggle(String videoId, boolean playing) {
        AnalyticsEvent event = new AnalyticsEvent("video_play_toggle");
        event.addString("video_id", videoId);
        event.addBoolean("playing", playing);
        AnalyticsEvent.log(event);
    }

    /** The audio-only button had no action, so the overlay was closed instead. */
    public static void logAudioOnlyFallback() {
        AnalyticsEvent.log(new AnalyticsEvent("video_audio_only_fallback"));
    }
}
