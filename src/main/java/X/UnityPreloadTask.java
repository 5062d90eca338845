package X;

/**
 * Preloads the unity module from the app's deferred startup tasks.
 */
public final class UnityPreloadTask implements Runnable {
    @Override
    public void run() {
        UnityModuleProvider.preload();
    }
}
