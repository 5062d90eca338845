package X;

/**
 * Garvoria's experiment switch, set at initialization.
 */
public final class GarvoriaFlags {
    public static boolean enabled;

    private GarvoriaFlags() {
    }
}
