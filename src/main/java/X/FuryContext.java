package X;

/**
 * Where Fury gets the name of the context it traces in; null until set up.
 */
public final class FuryContext {
    public static volatile FuryContextProvider provider;

    private FuryContext() {
    }
}
