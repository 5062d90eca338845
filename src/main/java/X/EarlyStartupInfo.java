package X;

import internal.PerfStats;
import internal.StartupTimings;
import internal.TimeSpan;

import java.util.List;

/**
 * The startup phases timed before the application object was created, as TimeIntervals (null for
 * a phase that did not run), and the callbacks left to run once it is. Taken from StartupTimings
 * when this class loads; the component manager's time is filled in when it is done.
 */
public final class EarlyStartupInfo {
    public static volatile TimeInterval errorReporter = of(StartupTimings.initErrorReporter);
    public static volatile TimeInterval soLoader = of(StartupTimings.fbSoLoaderInit);
    public static volatile TimeInterval foregroundDetection = of(StartupTimings.foregroundDetection);
    public static volatile TimeInterval earlySocketTask = of(StartupTimings.earlySocketTask);
    public static volatile TimeInterval snapPerfStats = of(StartupTimings.snapPerfStats);
    public static volatile TimeInterval classVerification = of(StartupTimings.disableClassVerification);
    public static volatile TimeInterval earlyExceptionHandler = of(StartupTimings.enableEarlyExceptionHandler);
    public static volatile TimeInterval secondaryDex = of(StartupTimings.preDexLoad);
    public static volatile TimeInterval appComponentManager = of(StartupTimings.primaryDexAppComponentManager);
    /** The same list as StartupTimings.postStartupIoRunnables. */
    public static final List pendingCallbacks = StartupTimings.postStartupIoRunnables;
    public static volatile PerfStats perfStats = StartupTimings.perfStats;

    private EarlyStartupInfo() {
    }

    public static TimeInterval of(TimeSpan span) {
        return span == null ? null : new TimeInterval(span.start, span.end);
    }
}
