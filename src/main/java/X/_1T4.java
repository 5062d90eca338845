package X;

/**
 * The video the volume keys act on (A07), when one shows.
 */
public final class _1T4 {
    public volatile _18y A07;
}
