package X;

import android.util.Log;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named analytics event with its parameters. Logging writes it, as JSON, to the system log and
 * keeps it in the event store for upload.
 */
public class AnalyticsEvent {
    public static final String TAG = "AnalyticsEvent";
    public final String name;
    /** The event's parameters; params is the same map. */
    public final EventExtras extras = new EventExtras();
    public final Map<String, Object> params = extras;
    /** The module (surface) the event belongs to; null when none was given. */
    public String module;
    /** When the event was made, in epoch milliseconds. */
    public long timeMs = System.currentTimeMillis();

    public AnalyticsEvent(String name) {
        this.name = name;
    }

    public AnalyticsEvent addBoolean(String key, boolean value) {
        params.put(key, value);
        return this;
    }

    public AnalyticsEvent addLong(String key, long value) {
        params.put(key, value);
        return this;
    }

    public AnalyticsEvent addString(String key, String value) {
        params.put(key, value);
        return this;
    }

    public AnalyticsEvent addInt(String key, int value) {
        params.put(key, value);
        return this;
    }

    public AnalyticsEvent addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void putBoolean(String key, boolean value) {
        params.put(key, value);
    }

    public void putInt(String key, int value) {
        params.put(key, value);
    }

    public void putLong(String key, long value) {
        params.put(key, value);
    }

    public void putString(String key, String value) {
        params.put(key, value);
    }

    /** Kept as the JSON text. */
    public void putJson(String key, JSONObject value) {
        params.put(key, value.toString());
    }

    /** Logs the event; MUST_HAVE keeps its delivery guarantee, other priorities are best effort. */
    public static void logTo(AnalyticsEvent event, EventPriority priority) {
        log(event, priority == EventPriority.MUST_HAVE ? LogPolicy.MUST_HAVE : LogPolicy.BEST_EFFORT);
    }

    /** Logs the event as BEST_EFFORT. */
    public static void log(AnalyticsEvent event) {
        log(event, LogPolicy.BEST_EFFORT);
    }

    public static void log(AnalyticsEvent event, LogPolicy policy) {
        Log.i(TAG, policy + " " + event);
        // Kept for the background upload.
        LoggingController.eventStore.add(event, policy);
    }

    @Override
    public String toString() {
        return name + " " + new JSONObject(params);
    }
}
