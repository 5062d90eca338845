package X;

/**
 * The experiment parameters as the video views read them: the values ExperimentConfig keeps.
 */
public final class MobileConfig {
    private static final MobileConfig INSTANCE = new MobileConfig();

    private MobileConfig() {
    }

    public static MobileConfig get() {
        return INSTANCE;
    }

    public boolean getBoolean(long id, boolean defaultValue) {
        return ExperimentConfig.getInstance().getBoolean(id, defaultValue);
    }

    public long getLong(long id, long defaultValue) {
        return ExperimentConfig.getInstance().getLong(id, defaultValue);
    }
}
