package X;

/**
 * A screen that reports its lifecycle to {@link HostLifecycleObserver}s.
 */
public interface LifecycleHost {
}
