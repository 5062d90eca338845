package X;

/**
 * Told by its {@link LifecycleHost} when the host is created, resumed, paused and destroyed.
 */
public interface HostLifecycleObserver {
    void onCreate(LifecycleHost owner);

    void onResume();

    void onPause();

    void onDestroy(LifecycleHost owner);
}
