package internal;

import X.ExperimentConfig;

/**
 * The app's parameters as a ConfigSource: the experiment config.
 */
public final class Configs {
    private Configs() {
    }

    public static ConfigSource get() {
        return ExperimentConfig.getInstance()::getBoolean;
    }
}
