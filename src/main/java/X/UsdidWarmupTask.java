package X;

/**
 * Makes the secure device id ahead of its first use, off the startup thread.
 */
public final class UsdidWarmupTask implements Runnable {
    @Override
    public void run() {
        UsdidProvider.SUPPLIER.get();
    }
}
