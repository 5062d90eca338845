package X;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.facebook.rti.common.time.RealtimeSinceBootClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Retries token registrations that failed: a REGISTER_RETRY intent to the push service, 10 s
 * after the first failure and doubling up to an hour.
 */
public final class FbnsRegistrarRetry {
    private static final long FIRST_DELAY_MS = 10000L;
    private static final long MAX_DELAY_MS = 3600000L;

    private final Context context;
    private final FbnsSecurityContextHelper helper;
    private final RealtimeSinceBootClock clock;
    private final FbnsErrorReporter errorReporter;
    private final AndroidPushRegistrar registrar;
    private final Map<String, Integer> attempts = new HashMap<>();

    public FbnsRegistrarRetry(Context context, FbnsSecurityContextHelper helper, RealtimeSinceBootClock clock,
            FbnsErrorReporter errorReporter, AndroidPushRegistrar registrar) {
        this.context = context;
        this.helper = helper;
        this.clock = clock;
        this.errorReporter = errorReporter;
        this.registrar = registrar;
    }

    public synchronized void schedule(String packageName, String appId) {
        int attempt = attempts.merge(packageName, 1, Integer::sum);
        long delay = Math.min(FIRST_DELAY_MS << Math.min(attempt - 1, 20), MAX_DELAY_MS);
        // The intent names this app as its sender, so the service's sender check admits it.
        Intent retry = new Intent("com.facebook.rti.fbns.intent.REGISTER_RETRY")
                .setPackage(helper.context.getPackageName())
                .putExtra("pkg_name", packageName)
                .putExtra("appid", appId)
                .putExtra(FbnsSecurityContextHelper.EXTRA_AUTH, PendingIntent.getBroadcast(context, 0,
                        new Intent(), PendingIntent.FLAG_IMMUTABLE));
        try {
            registrar.schedule(retry, packageName.hashCode(), delay);
            Logger.logFormatted("FbnsRegistrarRetry", "retry %d for %s in %d ms (at %d)", attempt, packageName,
                    delay, clock.now() + delay);
        } catch (RuntimeException e) {
            errorReporter.report("FbnsRegistrarRetry", "Could not schedule retry for " + packageName, e);
        }
    }

    /** After a success the next failure starts from the first delay again. */
    public synchronized void reset(String packageName) {
        attempts.remove(packageName);
    }
}
