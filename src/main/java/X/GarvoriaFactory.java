package X;

/**
 * Makes Garvoria's objects for the registry.
 */
public class GarvoriaFactory {
}
