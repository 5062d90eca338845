package X;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A read/write lock taken through tasks (ReadLockTask, WriteLockTask). release gives back the
 * write lock when this thread holds it, else one read hold.
 */
public final class LockHelper {
    public final ReentrantReadWriteLock lock;
    public final Integer mode;

    public LockHelper(Integer mode, boolean fair) {
        this.mode = mode;
        this.lock = new ReentrantReadWriteLock(fair);
    }

    public static void acquire(LockHelper helper, Runnable lockTask) {
        lockTask.run();
    }

    public void release() {
        if (lock.isWriteLockedByCurrentThread()) {
            lock.writeLock().unlock();
        } else if (lock.getReadHoldCount() > 0) {
            lock.readLock().unlock();
        }
    }

    /** Gives back the write lock taken for a write. */
    public void releaseNow() {
        if (lock.isWriteLockedByCurrentThread()) {
            lock.writeLock().unlock();
        } else {
            release();
        }
    }
}
