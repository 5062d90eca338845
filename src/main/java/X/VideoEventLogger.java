/*
 * Each log method fills an EnumMap of fields and passes it to logEvent. logEvent builds one
 * analytics event that carries this logger's video id and player origin plus every field, keyed by
 * the field's lower-case name. One logger is made for one video, and firstRequestPlaying marks
 * only the first play request it logs.
 */
package X;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/**
 * Logs one video's playback events as analytics events named video_EVENT, with their fields.
 * firstRequestPlaying is true until the first play request is logged.
 */
public final class VideoEventLogger {
    public final String videoId;
    public final String playerOrigin;
    /**
     * Volatile so that, once cleared after a request, the flag is seen on whichever thread logs
     * next.
     */
    public volatile boolean firstRequestPlaying = true;

    public VideoEventLogger(String videoId, String playerOrigin) {
        this.videoId = videoId;
        this.playerOrigin = playerOrigin;
    }

    public static void logEvent(VideoEventLogger logger, VideoEvent event, EnumMap<LogField, Object> fields) {
        // The event name joins the prefix and the lower-case event name, so PAUSED gives
        // video_paused.
        AnalyticsEvent analytics = new AnalyticsEvent("video_" + event.logName());
        analytics.addString("video_id", logger.videoId);
        analytics.addString("player_origin", logger.playerOrigin);
        for (Map.Entry<LogField, Object> field : fields.entrySet()) {
            // Keys are lower-cased with Locale.US, so VIDEO_TIME_POSITION becomes
            // video_time_position. EnumMap iterates in the enum's declared order.
            analytics.params.put(field.getKey().name().toLowerCase(Locale.US), field.getValue());
        }
        AnalyticsEvent.log(analytics);
    }

    public void logRequestedPlaying(PlaybackReason reason, String videoId, RequestedPlayingState requestedState,
            String streamingFormat, float positionSec, float viewability) {
        EnumMap<LogField, Object> fields = new EnumMap<>(LogField.class);
        fields.put(LogField.VIDEO_ID, videoId);
        fields.put(LogField.REASON, reason.name());
        fields.put(LogField.REQUESTED_PLAYING_STATE, requestedState);
        fields.put(LogField.STREAMING_FORMAT, streamingFormat);
        fields.put(LogField.VIDEO_TIME_POSITION, positionSec);
        fields.put(LogField.VIEWABILITY, viewability);
        // The flag is read before logEvent and cleared after it, so the first request carries true
        // and every later one carries false.
        fields.put(LogField.FIRST_VIDEO_REQUEST_PLAYING, firstRequestPlaying);
        logEvent(this, VideoEvent.REQUESTED_PLAYING, fields);
        firstRequestPlaying = false;
    }

    public void logStarted(String videoId, String streamingFormat, String decoderInfo, String playerState,
            String playerStateDetailedInfo, String playerTrackId, float positionSec, float startupTimeSec,
            float viewability, int videoStreamCount, int audioStreamCount, boolean audioEnabled) {
        EnumMap<LogField, Object> fields = new EnumMap<>(LogField.class);
        fields.put(LogField.VIDEO_ID, videoId);
        fields.put(LogField.STREAMING_FORMAT, streamingFormat);
        // Player details are packed into one string: state, detail and track id separated by
        // spaces, then decoder=… and streams=2/1 for two video streams and one audio stream.
        fields.put(LogField.PLAYER_STATE, playerState + " " + playerStateDetailedInfo + " " + playerTrackId
                + " decoder=" + decoderInfo + " streams=" + videoStreamCount + "/" + audioStreamCount);
        fields.put(LogField.VIDEO_TIME_POSITION, positionSec);
        fields.put(LogField.STARTUP_TIME, startupTimeSec);
        fields.put(LogField.VIEWABILITY, viewability);
        fields.put(LogField.SOUND_ON, audioEnabled);
        logEvent(this, VideoEvent.STARTED_PLAYING, fields);
    }

    public void logResumed(PlaybackReason reason, String streamingFormat, float positionSec, float startupTimeSec,
            float viewability) {
        EnumMap<LogField, Object> fields = new EnumMap<>(LogField.class);
        fields.put(LogField.REASON, reason.name());
        fields.put(LogField.STREAMING_FORMAT, streamingFormat);
        fields.put(LogField.VIDEO_TIME_POSITION, positionSec);
        fields.put(LogField.STARTUP_TIME, startupTimeSec);
        fields.put(LogField.VIEWABILITY, viewability);
        // A resume is logged as UNPAUSED, apart from STARTED_PLAYING, which only logStarted sends.
        logEvent(this, VideoEvent.UNPAUSED, fields);
    }

    public void logPaused(PlaybackReason reason, String streamingFormat, String videoServer, String playerState,
            String playerStateDetailedInfo, String pauseSuffix, float positionSec, float startPositionSec,
            float lastPositionSec, float viewability, int playerStateCode, int playerStateSubCode, long timestampMs) {
        EnumMap<LogField, Object> fields = new EnumMap<>(LogField.class);
        // The suffix is appended directly to the reason name, with no separator between them.
        fields.put(LogField.REASON, reason.name() + pauseSuffix);
        fields.put(LogField.STREAMING_FORMAT, streamingFormat);
        fields.put(LogField.VIDEO_SERVER, videoServer);
        // State, detail, code/subcode and the uptime stamp form one string, such as "state detail
        // 3/0 @12345".
        fields.put(LogField.PLAYER_STATE, playerState + " " + playerStateDetailedInfo + " " + playerStateCode + "/"
                + playerStateSubCode + " @" + timestampMs);
        fields.put(LogField.VIDEO_TIME_POSITION, positionSec);
        fields.put(LogField.LAST_START_POSITION, startPositionSec);
        fields.put(LogField.STALL_TIME, lastPositionSec);
        fields.put(LogField.VIEWABILITY, viewability);
        logEvent(this, VideoEvent.PAUSED, fields);
    }
}
