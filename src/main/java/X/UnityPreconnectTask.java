package X;

/**
 * Preloads the unity module once the gateway connection is up, so that the load does not compete
 * with connecting.
 */
public final class UnityPreconnectTask implements Runnable {
    @Override
    public void run() {
        UnityModuleProvider.preload();
    }
}
