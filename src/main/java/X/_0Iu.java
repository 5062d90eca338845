package X;

/**
 * How important an analytics event is; MUST_HAVE events are never sampled away.
 */
public enum _0Iu {
    MUST_HAVE,
    NICE_TO_HAVE
}
