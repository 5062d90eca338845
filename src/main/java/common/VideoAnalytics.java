/*
 * Logs a video_session analytics event with a session's video id, entry point, trigger, player
 * version and autoplay flag, and marks the session so that later calls for it log nothing.
 */
package common;

import X.AnalyticsEvent;

/**
 * Logs a video session's start, once per session.
 */
public final class VideoAnalytics {
    private VideoAnalytics() {
    }

    public static void logSession(VideoSessionInfo session) {
        if (session == null || session.logged) {
            return;
        }
        // The session is marked before the event is built, so it counts as logged even if building
        // or logging the event throws.
        session.logged = true;
        AnalyticsEvent event = new AnalyticsEvent("video_session");
        event.addString("video_id", session.videoId);
        event.addString("entry_point", session.entryPoint);
        event.addString("entry_point_help", session.entryPointHelp);
        event.addString("trigger", session.trigger.name());
        event.addString("player_version", session.playerVersion.name());
        event.addBoolean("autoplay", session.isAutoplay);
        AnalyticsEvent.log(event);
    }
}
