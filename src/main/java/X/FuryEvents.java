package X;

/**
 * Where Fury's instant events go; null until Fury is set up.
 */
public final class FuryEvents {
    public static volatile FuryEventDispatcher dispatcher;

    private FuryEvents() {
    }
}
