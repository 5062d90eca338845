package X;

/**
 * The settings of a view that was given none: no external controls.
 */
public final class DefaultVideoConfig extends VideoConfig {
}
