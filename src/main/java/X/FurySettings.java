package X;

/**
 * Fury's limits; null until Fury is configured.
 */
public final class FurySettings {
    public static volatile FuryLimits limits;

    private FurySettings() {
    }
}
