/*
 * Process-wide startup measurements kept as static fields: a TimeSpan per phase, two PerfStats and
 * the postStartupIoRunnables list. The fields are volatile, so a value one thread records is seen
 * by threads that read it later.
 */
package internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The startup phases recorded so far. A phase that has not run is null.
 */
public final class StartupTimings {
    public static volatile TimeSpan earlySocketTask;
    public static volatile TimeSpan fbSoLoaderInit;
    public static volatile TimeSpan initErrorReporter;
    public static volatile TimeSpan disableClassVerification;
    public static volatile TimeSpan foregroundDetection;
    public static volatile TimeSpan preDexLoad;
    public static volatile TimeSpan enableEarlyExceptionHandler;
    public static volatile TimeSpan primaryDexAppComponentManager;
    public static volatile TimeSpan snapPerfStats;
    /**
     * Raw list, so readers must cast its elements. Being copy-on-write, iterating while another
     * thread adds sees a snapshot and never throws ConcurrentModificationException.
     */
    public static final List postStartupIoRunnables = new CopyOnWriteArrayList();
    public static volatile PerfStats perfStats;
    public static volatile PerfStats activityPerfStats;

    private StartupTimings() {
    }
}
