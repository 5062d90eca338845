package X;

/**
 * A preferred video quality.
 */
public enum VideoFormat {
    SD,
    HD
}
