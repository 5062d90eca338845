package X;

/**
 * Carries out for Garvoria what only the app can do, handed over at initialization.
 */
public interface GarvoriaDelegate {
}
