package X;

/**
 * Takes the helper's read lock on the calling thread.
 */
public final class ReadLockTask implements Runnable {
    private final LockHelper helper;

    public ReadLockTask(LockHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.lock.readLock().lock();
    }
}
