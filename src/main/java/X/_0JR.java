package X;

import java.util.concurrent.CountDownLatch;

/**
 * A value that is set once (A00) and then released to whoever waits on A01.
 */
public final class _0JR {
    public volatile Object A00;
    public final CountDownLatch A01 = new CountDownLatch(1);

    /** Waits for the value. */
    public Object A02() throws InterruptedException {
        A01.await();
        return A00;
    }
}
