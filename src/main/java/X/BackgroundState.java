package X;

/**
 * The result of background-start detection. UNSET until detection has run.
 */
public enum BackgroundState {
    UNSET(false),
    FOREGROUND(true),
    BACKGROUND(true);

    /** Whether detection has finished. */
    public final boolean detected;

    BackgroundState(boolean detected) {
        this.detected = detected;
    }
}
