package X;

/**
 * Warms Garvoria up during initialization: starts its handler thread and waits for its looper.
 */
public final class GarvoriaWarmup {
    private GarvoriaWarmup() {
    }

    public static void run() {
        GarvoriaHandlerThread.get().getLooper();
    }
}
