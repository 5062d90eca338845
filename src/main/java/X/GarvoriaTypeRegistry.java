package X;

/**
 * The Garvoria component types known to the app. The int argument is unused; callers pass 0.
 */
public final class GarvoriaTypeRegistry {
    public GarvoriaTypeRegistry(int unused) {
    }
}
