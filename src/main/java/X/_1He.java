package X;

/**
 * A video player's state: A0J is set once it is prepared and can seek.
 */
public final class _1He {
    public volatile boolean A0J;
}
