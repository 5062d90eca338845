package X;

/**
 * Takes the helper's write lock on the calling thread.
 */
public final class WriteLockTask implements Runnable {
    private final LockHelper helper;

    public WriteLockTask(LockHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.lock.writeLock().lock();
    }
}
