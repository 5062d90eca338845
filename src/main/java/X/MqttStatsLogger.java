package X;

import android.content.Context;

import java.util.Map;

/**
 * Keeps push delivery statistics in the "rti.mqtt.stats" preferences: a count and the last time
 * of each event.
 */
public final class MqttStatsLogger {
    private final PreferencesReader prefs;
    private final WallClock clock;
    private final Map<String, String> tags;

    public MqttStatsLogger(Context context, PreferencesProvider provider, WallClock clock, Map<String, String> tags) {
        this.prefs = provider.open(context, "rti.mqtt.stats");
        this.clock = clock;
        this.tags = tags;
    }

    public synchronized void record(String event) {
        String name = tags.isEmpty() ? event : event + tags;
        prefs.edit()
                .putLong(name + "/count", prefs.getLong(name + "/count", 0) + 1)
                .putLong(name + "/last", clock.now())
                .apply();
    }
}
