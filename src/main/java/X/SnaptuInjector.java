package X;

/**
 * The injector of the app's core; set once per process, at startup.
 */
public abstract class SnaptuInjector {
    public static volatile SnaptuInjector sInstance;
}
