package X;

/**
 * The app's SnaptuInjector.
 */
public final class SnaptuInjectorImpl extends SnaptuInjector {
}
