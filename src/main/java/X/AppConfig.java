package X;

/**
 * The app's config as the shared components see it.
 */
public final class AppConfig {
    public final ExperimentValues experiments = new ExperimentValues();
}
