package common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Lets a content provider wait for the application's start. The system may hand a query to a
 * provider on a binder thread while Application.onCreate still runs on the main thread; the main
 * looper takes a new message only after that, so the first query off the main thread waits (up
 * to ten seconds) for a message posted there.
 */
public enum ProviderHooks {
    INSTANCE;

    private volatile boolean initialized;

    public void ensureInitialized() {
        Looper mainLooper = Looper.getMainLooper();
        if (initialized || mainLooper.isCurrentThread()) {
            return;
        }
        CountDownLatch started = new CountDownLatch(1);
        new Handler(mainLooper).post(started::countDown);
        try {
            initialized = started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
