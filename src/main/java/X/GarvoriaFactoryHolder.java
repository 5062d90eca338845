package X;

/**
 * The factory published at Garvoria initialization.
 */
public final class GarvoriaFactoryHolder {
    public static GarvoriaFactory factory;

    private GarvoriaFactoryHolder() {
    }
}
