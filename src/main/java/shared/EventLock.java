package shared;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The reentrant lock that guards one performance event. A null config gives an unfair lock.
 */
public class EventLock {
    private final ReentrantLock lock;

    public EventLock(LockConfig config) {
        this.lock = new ReentrantLock(config != null && config.fair);
    }

    public void lock() {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }
}
