package X;

/**
 * The Garvoria resources known to the app. The int argument is unused; callers pass 0.
 */
public final class GarvoriaResourceRegistry {
    public GarvoriaResourceRegistry(int unused) {
    }
}
