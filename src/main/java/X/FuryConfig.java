package X;

/**
 * Fury's tracer and its native side, once set up.
 */
public final class FuryConfig {
    public static volatile FuryTracer tracer;
    public static volatile NativeFury nativeFury;

    private FuryConfig() {
    }
}
