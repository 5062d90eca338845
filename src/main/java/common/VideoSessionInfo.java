package common;

import X.AnalyticsEvent;

/**
 * One viewing session of a video: what was played, from where, why, on which player. Progress
 * reports go to the analytics log; logged is set once the session start was logged.
 */
public final class VideoSessionInfo {
    public final String videoId;
    public final String entryPoint;
    public final String entryPointHelp;
    public final VideoTrigger trigger;
    public final EntryPoint videoEntryPoint;
    public final PlayerVersion playerVersion;
    public final boolean isAutoplay;
    public volatile boolean logged;

    public VideoSessionInfo(String videoId, String entryPoint, String entryPointHelp, VideoTrigger trigger,
            EntryPoint videoEntryPoint, PlayerVersion playerVersion, boolean isAutoplay) {
        this.videoId = videoId;
        this.entryPoint = entryPoint;
        this.entryPointHelp = entryPointHelp;
        this.trigger = trigger;
        this.videoEntryPoint = videoEntryPoint;
        this.playerVersion = playerVersion;
        this.isAutoplay = isAutoplay;
    }

    /** Times in seconds; state is the player's state code. */
    public void reportProgress(float positionSec, float durationSec, float currentTimeSec, int state,
            String streamingType, String videoServer, float viewability) {
        AnalyticsEvent event = new AnalyticsEvent("video_progress");
        event.addString("video_id", videoId);
        event.addString("entry_point", videoEntryPoint != null ? videoEntryPoint.value() : entryPoint);
        event.params.put("video_time_position", positionSec);
        event.params.put("video_duration", durationSec);
        event.params.put("current_time", currentTimeSec);
        event.addInt("state", state);
        event.addString("streaming_format", streamingType);
        event.addString("video_server", videoServer);
        event.params.put("viewability", viewability);
        AnalyticsEvent.log(event);
    }
}
