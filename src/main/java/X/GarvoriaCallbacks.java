package X;

/**
 * The app's callbacks for Garvoria screens, handed over at initialization.
 */
public interface GarvoriaCallbacks {
}
