package X;

/**
 * How a Garvoria screen is to be shown.
 */
public class ScreenOptions {
}
