package X;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * The numbered device features switched on for this install, as the server last sent them: a
 * comma-separated list of ids under "device_features" in the app's preferences. Read once.
 */
public final class DeviceFeatures {
    public static final String PREF_KEY = "device_features";
    private static volatile Set<Integer> sFeatures;

    private DeviceFeatures() {
    }

    /** Loads the list from the preferences the first time; later calls do nothing. */
    public static synchronized void init() {
        if (sFeatures == null) {
            sFeatures = parse(LitePrefs.getString(PREF_KEY, ""));
        }
    }

    public static boolean isEnabled(Context context, int feature) {
        Set<Integer> features = sFeatures;
        if (features == null) {
            features = parse(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                    .getString(PREF_KEY, ""));
        }
        return features.contains(feature);
    }

    private static Set<Integer> parse(String list) {
        Set<Integer> features = new HashSet<>();
        for (String part : list.split(",")) {
            try {
                features.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                // Empty or malformed entries are skipped.
            }
        }
        return features;
    }
}
