package X;

/**
 * The environment (build and device) Garvoria runs in, handed over at initialization.
 */
public interface GarvoriaEnvironment {
}
