package X;

/**
 * The root of a screen, which stands at the screen's origin.
 */
public class MRootComponent extends MContainerComponent {
}
