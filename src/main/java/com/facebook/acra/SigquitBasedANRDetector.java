/*
 * Keeps one shared ANR detector built from an ANRConfig, with native hooks to set up, start and
 * stop detection. A lock guards the recorded start time, and the callback is notified outside that
 * lock.
 */
package com.facebook.acra;

import detector.BaseANRDetector;
import detector.ANRConfig;
import detector.ANRCallback;

import android.os.Handler;
import android.os.Looper;

public class SigquitBasedANRDetector extends BaseANRDetector {
    public long anrTimeout;
    public long pollInterval;

    private static SigquitBasedANRDetector instance;

    private native static void init(SigquitBasedANRDetector instance, boolean shouldDiscardTracesFromBackgroundProcess,
            int scanIntervalForSigquitMs);
    private native static boolean startDetector();
    private native static void stopDetector();

    private long startTime;

    //synchronize on this before reading or writing to the fields that are shared between threads
    public final Object lock = new Object();

    /**
     * Class-level synchronization makes concurrent first calls build only one instance; later
     * calls ignore their config.
     */
    public static synchronized SigquitBasedANRDetector getInstance(
            final ANRConfig anrConfig) {
        if (instance == null) {
            instance = new SigquitBasedANRDetector(anrConfig);
        }
        return instance;
    }

    private SigquitBasedANRDetector(final ANRConfig anrConfig) {
        super(anrConfig);
        new Object();
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final void resetDetector() {
        synchronized (lock) {
        }
    }

    @Override
    public final void setStartTime(final long startTime) {
        synchronized (lock) {
            // Only a non-positive stored time is replaced, so calls with 100 then 200 keep 100.
            if (this.startTime <= 0) {
                this.startTime = startTime;
            }
        }
    }

    @Override
    public final void notifyCallback(final ANRCallback callback) {
        synchronized (lock) {
        }
        // A null callback is skipped, and the callback runs after the lock is released.
        if (callback != null) {
            callback.onNotified();
        }
    }
}
