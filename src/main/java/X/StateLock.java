package X;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A video view's state lock. Mode 2 with the first flag asks for a fair lock; the second flag
 * is kept for the lock's owner to read.
 */
public final class StateLock {
    public final ReentrantLock lock;
    public final Integer mode;
    public final boolean secondaryFlag;

    public StateLock(Integer mode, boolean fair, boolean secondaryFlag) {
        this.mode = mode;
        this.secondaryFlag = secondaryFlag;
        this.lock = new ReentrantLock(fair && mode != null && mode == 2);
    }
}
