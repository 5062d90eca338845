package X;

/**
 * Gives Garvoria the app's context, handed over at initialization.
 */
public interface GarvoriaContextProvider {
}
