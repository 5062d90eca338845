package X;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One time spent session: when and how it started, its extra data, and the markers placed in
 * it, by name, in the order first placed. A marker placed again keeps its place and takes the new
 * time.
 */
public final class TrackerSession {
    public final StartupTimestamp start;
    public final Integer startType;
    public final long startMillis;
    public final Map<String, Object> extras = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, StartupTimestamp> marks = Collections.synchronizedMap(new LinkedHashMap<>());

    /** The extras may be null. */
    public TrackerSession(StartupTimestamp start, Integer startType, Map<String, Object> extras, long startMillis) {
        this.start = start;
        this.startType = startType;
        this.startMillis = startMillis;
        if (extras != null) {
            this.extras.putAll(extras);
        }
    }

    /** Records the marker; its extras, if any, are added to the session's. */
    public void add(String name, StartupTimestamp timestamp, Map<String, Object> markExtras) {
        marks.put(name, timestamp);
        if (markExtras != null) {
            extras.putAll(markExtras);
        }
    }
}
