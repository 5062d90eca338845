/*
 * One process-wide LifecycleOwner whose registry is made lazily in CREATED and moved between
 * CREATED and STARTED by setStarted.
 */
package X;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The app's foreground lifecycle (A00): started while a main activity is started.
 */
public final class _0j1 implements LifecycleOwner {
    public static final _0j1 A00 = new _0j1();
    private LifecycleRegistry registry;

    private synchronized LifecycleRegistry registry() {
        if (registry == null) {
            // createUnsafe skips the main-thread check, so setStarted does not assert when called
            // off the main thread; the synchronized getter keeps creation to one registry.
            registry = LifecycleRegistry.createUnsafe(this);
            registry.setCurrentState(Lifecycle.State.CREATED);
        }
        return registry;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry();
    }

    void setStarted(boolean started) {
        registry().setCurrentState(started ? Lifecycle.State.STARTED : Lifecycle.State.CREATED);
    }
}
