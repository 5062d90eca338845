package X;

import android.content.Context;

/**
 * Makes sure the experiment config (the 64-bit config ids) has been read from storage.
 */
public final class ConfigLoader {
    private ConfigLoader() {
    }

    /** Blocks until the config preferences are loaded. */
    public static void ensureLoaded() {
        Context context = internal.AppContext.getContext();
        if (context != null) {
            context.getSharedPreferences(ExperimentConfig.PREFS_NAME, Context.MODE_PRIVATE).getAll();
        }
    }
}
