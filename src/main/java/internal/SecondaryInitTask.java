package internal;

import X.ExperimentConfig;

import android.content.Context;

/**
 * Loads the experiment config off the main thread, so that the first parameter reads don't wait
 * for the file.
 */
public final class SecondaryInitTask implements Runnable {
    @Override
    public void run() {
        AppContext.getContext().getSharedPreferences(ExperimentConfig.PREFS_NAME, Context.MODE_PRIVATE).getAll();
    }
}
