package common;

import android.content.Context;

/**
 * Feature gates by numeric id, as the server last sent them into the app's "feature_gates"
 * preferences. A gate that was never sent is closed.
 */
public final class FeatureGates {
    public static final String PREFS_NAME = "feature_gates";

    private FeatureGates() {
    }

    public static boolean isEnabled(int id) {
        Context context = AppContext.getContext();
        return context != null
                && context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(Integer.toString(id), false);
    }
}
