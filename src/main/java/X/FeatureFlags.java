package X;

import android.content.Context;
import android.content.SharedPreferences;

import common.FeatureGates;

/**
 * Feature flags by numeric id, read from the same "feature_gates" preferences as FeatureGates;
 * a flag never sent reads as the caller's default.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isEnabled(int id, boolean defaultValue) {
        Context context = internal.AppContext.getContext();
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences prefs = context.getSharedPreferences(FeatureGates.PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(Integer.toString(id), defaultValue);
    }
}
