package X;

/**
 * The signals that background-start detection draws on.
 */
public enum DetectionSource {
    LAUNCHER_ACTIVITY,
    PROCESS_IMPORTANCE,
    DELAYED_DETECTOR
}
