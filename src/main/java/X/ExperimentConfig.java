package X;

import android.content.Context;
import android.content.SharedPreferences;

import internal.AppContext;

/**
 * Experiment parameters, kept under their numeric ids in the app's "experiment_config"
 * preferences as the server last sent them. A parameter that was never sent reads as the caller's
 * default.
 */
public final class ExperimentConfig {
    public static final String PREFS_NAME = "experiment_config";
    private static final ExperimentConfig INSTANCE = new ExperimentConfig();

    public static ExperimentConfig getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(long id, boolean defaultValue) {
        return prefs().getBoolean(Long.toString(id), defaultValue);
    }
}
