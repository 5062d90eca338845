package X;

/**
 * The app's jobs that need a module of their own; the module is named after the job in lower
 * case (see FeatureGate).
 */
public enum JobType {
    FIZZ,
    LIBUNWINDSTACK,
    MSYS,
    PROFILO,
    RTC
}
