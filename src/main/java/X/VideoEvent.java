/*
 * Names the logged video events and maps each lower-case log name back to its constant. The map is
 * built once when the enum loads and cannot be changed after.
 */
package X;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A video event as logged. BY_NAME finds one by its lower-case log name.
 */
public enum VideoEvent {
    REQUESTED_PLAYING,
    CANCELLED_REQUESTED_PLAYING,
    STARTED_PLAYING,
    UNPAUSED,
    PAUSED,
    COMPLETED,
    SEEK,
    VOLUME_CHANGED,
    ERROR;

    public static final Map<String, VideoEvent> BY_NAME;

    static {
        Map<String, VideoEvent> byName = new HashMap<>();
        for (VideoEvent event : values()) {
            byName.put(event.logName(), event);
        }
        BY_NAME = Collections.unmodifiableMap(byName);
    }

    public String logName() {
        // Locale.US keeps the result the same on any device locale, so REQUESTED_PLAYING gives
        // requested_playing.
        return name().toLowerCase(java.util.Locale.US);
    }
}
