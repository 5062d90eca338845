package X;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Watches the app's health for error reporting; inactive while error reporting is not set up.
 */
public final class HealthMonitor {
    public static volatile HealthMonitor sInstance;

    public final Context context;
    public final Executor executor;
    public final HealthChecker checker;
    public final HealthClock clock;
    public final ErrorReporter2 reporter;
    public volatile boolean active = true;

    private HealthMonitor(Context context, Executor executor, HealthChecker checker, HealthClock clock,
            ErrorReporter2 reporter) {
        this.context = context;
        this.executor = executor;
        this.checker = checker;
        this.clock = clock;
        this.reporter = reporter;
    }

    /** Sets up the process's monitor; a null executor, clock or reporter takes the app's default. */
    public static synchronized void init(Context context, Executor executor, HealthChecker checker, HealthClock clock,
            ErrorReporter2 reporter) {
        sInstance = new HealthMonitor(context, executor != null ? executor : BackgroundExecutors.DEFAULT, checker,
                clock != null ? clock : new HealthClock(), reporter != null ? reporter : ErrorReporter2.INSTANCE);
    }
}
