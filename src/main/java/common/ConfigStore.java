package common;

import X.ExperimentConfig;

/**
 * Config parameters by numeric id: the experiment config the server last sent.
 */
public final class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();

    private ConfigStore() {
    }

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(long id, boolean defaultValue) {
        return ExperimentConfig.getInstance().getBoolean(id, defaultValue);
    }

    public long getLong(long id, long defaultValue) {
        return ExperimentConfig.getInstance().getLong(id, defaultValue);
    }
}
