package X;

/**
 * The kind of server host a connection goes to: the one for paid data or the free one.
 */
public enum HostTier {
    PAID,
    FREE
}
