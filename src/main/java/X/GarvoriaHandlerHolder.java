package X;

/**
 * The handler registry published at Garvoria initialization.
 */
public final class GarvoriaHandlerHolder {
    public static GarvoriaHandlerRegistry registry;

    private GarvoriaHandlerHolder() {
    }
}
