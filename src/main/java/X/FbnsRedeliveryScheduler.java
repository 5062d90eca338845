/*
 * Runs redelivery on a fixed cadence. The constructor posts the first run one check interval
 * ahead. Each run asks the processor to redeliver against the wall clock, then reposts itself. A
 * RuntimeException from redelivery is reported and does not stop the cycle, because the repost
 * comes after the catch.
 */
package X;

import android.content.Context;
import android.os.Handler;

import com.facebook.rti.common.time.RealtimeSinceBootClock;

/**
 * Runs redelivery of unacknowledged notifications on the handler, at the policy's interval, from
 * its creation on.
 */
public final class FbnsRedeliveryScheduler implements Runnable {
    private final Handler handler;
    private final RealtimeSinceBootClock clock;
    private final FbnsErrorReporter errorReporter;
    private final FbnsNotificationProcessor processor;
    private final FbnsRedeliveryPolicy policy;
    private long lastRun;

    public FbnsRedeliveryScheduler(Context context, Handler handler, RealtimeSinceBootClock clock,
            FbnsErrorReporter errorReporter, AndroidPushRegistrar registrar, FbnsNotificationProcessor processor,
            FbnsRedeliveryPolicy policy) {
        this.handler = handler;
        this.clock = clock;
        this.errorReporter = errorReporter;
        this.processor = processor;
        this.policy = policy;
        handler.postDelayed(this, policy.checkIntervalMs);
    }

    @Override
    public void run() {
        // Saved so the error report can say which run failed; it is boot-relative time, not the
        // wall-clock time passed to the processor.
        lastRun = clock.now();
        try {
            processor.redeliver(policy, WallClock.INSTANCE.now());
        } catch (RuntimeException e) {
            errorReporter.report("FbnsRedeliveryScheduler", "Redelivery failed at " + lastRun, e);
        }
        handler.postDelayed(this, policy.checkIntervalMs);
    }
}
