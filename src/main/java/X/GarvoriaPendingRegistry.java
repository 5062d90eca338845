package X;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners waiting for Garvoria's handler. Until initialization sets ready and handler, they wait
 * in pending; all fields are guarded by the class lock.
 */
public final class GarvoriaPendingRegistry {
    public static final List pending = new ArrayList();
    public static boolean ready;
    public static GarvoriaMainHandler handler;

    private GarvoriaPendingRegistry() {
    }

    /** Tells listener at once if the handler is ready, otherwise once it is. */
    public static void register(GarvoriaReadyListener listener) {
        GarvoriaMainHandler readyHandler;
        synchronized (GarvoriaPendingRegistry.class) {
            if (!ready) {
                pending.add(listener);
                return;
            }
            readyHandler = handler;
        }
        listener.onLooperReady(readyHandler);
    }
}
