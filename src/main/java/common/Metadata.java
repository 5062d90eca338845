package common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Key-value facts about the app and device that every error report carries.
 */
public final class Metadata {
    public static final Map<String, String> values = new ConcurrentHashMap<>();

    private Metadata() {
    }

    public static void put(String key, String value) {
        values.put(key, value);
    }
}
