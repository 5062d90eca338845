package X;

/**
 * The app's Garvoria settings, handed over at initialization.
 */
public interface GarvoriaConfig {
}
