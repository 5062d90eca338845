package X;

/**
 * Told once Garvoria's handler looper is ready.
 */
public interface GarvoriaReadyListener {
    void onLooperReady(GarvoriaMainHandler handler);
}
