package X;

/**
 * The experiment parameters of the app's config, read from the stored experiment config.
 */
public final class ExperimentValues {
    public final ExperimentConfig store = ExperimentConfig.get();
}
