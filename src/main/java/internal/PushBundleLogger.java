package internal;

import android.os.Bundle;

/**
 * Logs a push's extras at debug level: each key with its value's type, nested bundles indented.
 */
public final class PushBundleLogger {
    private PushBundleLogger() {
    }

    public static void logBundle(Bundle bundle, int depth, String source) {
        String indent = "  ".repeat(depth);
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            LiteLog.debug("PushBundleLogger", source + ": " + indent + key + " ("
                    + (value == null ? "null" : value.getClass().getSimpleName()) + ")");
            if (value instanceof Bundle) {
                logBundle((Bundle) value, depth + 1, source);
            }
        }
    }
}
