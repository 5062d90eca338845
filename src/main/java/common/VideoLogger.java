/*
 * Builds and logs analytics events for one video, each named video_ plus an event word and tagged
 * with the video id. Each public logging method packs its arguments into an insertion-ordered map
 * through fields, and the private log method copies that map into the event's params. Sound events
 * work differently: the caller builds their map with buildSoundParams and passes it to
 * logSoundEvent, which picks muted or unmuted.
 */
package common;

import android.net.Uri;

import X.AnalyticsEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Logs one flattened video's playback as analytics events named video_EVENT. Times are seconds.
 */
public class VideoLogger {
    public final String videoId;

    public VideoLogger(String videoId) {
        this.videoId = videoId;
    }

    /** The fields of a sound event. */
    public static Map<String, Object> buildSoundParams(float startPositionSec, float positionSec, float durationSec,
            float volume, int reason) {
        // The LinkedHashMap keeps the fields in the order they are put, which matches the event's
        // field order.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("last_start_position", startPositionSec);
        params.put("video_time_position", positionSec);
        params.put("video_duration", durationSec);
        params.put("volume", volume);
        params.put("reason", reason);
        return params;
    }

    private void log(String event, Map<String, Object> params) {
        AnalyticsEvent analytics = new AnalyticsEvent("video_" + event);
        analytics.addString("video_id", videoId);
        // The caller's fields are added after video_id, in the map's order.
        analytics.params.putAll(params);
        AnalyticsEvent.log(analytics);
    }

    /**
     * Pairs alternating keys and values in order, so ("a", 1, "b", 2) gives {a=1, b=2}. A trailing
     * key with no value is dropped: with three arguments, i=2 fails 3 < 3. A key that is not a
     * String throws ClassCastException.
     */
    private static Map<String, Object> fields(Object... keysAndValues) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    public void logRequested(PlayRequestType requestType, float positionSec, StreamingFormat format) {
        log("requested_playing", fields("requested_playing_state", requestType.name(), "video_time_position",
                positionSec, "streaming_format", format.name()));
    }

    public void logStarted(float positionSec, float startupSec, StreamingFormat format, float viewability) {
        log("started_playing", fields("video_time_position", positionSec, "startup_time", startupSec,
                "streaming_format", format.name(), "viewability", viewability));
    }

    public void logResumed(float positionSec, float startupSec, StreamingFormat format, float viewability) {
        log("unpaused", fields("video_time_position", positionSec, "startup_time", startupSec,
                "streaming_format", format.name(), "viewability", viewability));
    }

    public void logPaused(float positionSec, float startPositionSec, float durationSec, float intervalSec,
            int reason, StreamingFormat format, Uri videoServer, float viewability) {
        // String.valueOf turns a null server Uri into the text "null" instead of throwing.
        log("paused", fields("video_time_position", positionSec, "last_start_position", startPositionSec,
                "video_duration", durationSec, "interval", intervalSec, "reason", reason, "streaming_format",
                format.name(), "video_server", String.valueOf(videoServer), "viewability", viewability));
    }

    public void logEnded(float startPositionSec, float durationSec, float elapsedSec, int reason,
            StreamingFormat format, Uri videoServer, float viewability) {
        log("completed", fields("last_start_position", startPositionSec, "video_duration", durationSec,
                "elapsed", elapsedSec, "reason", reason, "streaming_format", format.name(), "video_server",
                String.valueOf(videoServer), "viewability", viewability));
    }

    public void logCancelled(float stallSec, PlayRequestType requestType, StreamingFormat format) {
        log("cancelled_requested_playing", fields("stall_time", stallSec, "requested_playing_state",
                requestType.name(), "streaming_format", format.name()));
    }

    public void logSoundEvent(SoundEvent event, Map<String, Object> params) {
        // Any event other than MUTED is logged as unmuted.
        log(event == SoundEvent.MUTED ? "muted" : "unmuted", params);
    }

    public void logError(String message) {
        log("error", fields("message", message));
    }
}
