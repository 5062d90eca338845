package X;

/**
 * Handles user interaction with Garvoria screens. The int argument is unused; callers pass 0.
 */
public final class GarvoriaInteractor {
    public GarvoriaInteractor(int unused) {
    }
}
