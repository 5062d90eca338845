package X;

/**
 * Where Fury's spans go: the dispatcher, and a default listener told besides it (null for none).
 */
public final class FurySpans {
    public static volatile FurySpanDispatcher dispatcher;
    public static volatile FurySpanListener defaultListener;

    private FurySpans() {
    }
}
