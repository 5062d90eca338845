/*
 * Static read-only view onto startup timing and early-socket state held in StartupClock,
 * StartupTimings and EarlySocket. Span getters read a TimeSpan and return null when that span
 * object is absent, so callers must handle null rather than zero. The two getOrMark methods write
 * as well as read: the first call stores the current clock reading, and every later call returns
 * that same value. getAndClearActivityPerfStats hands its stats over once and then clears them.
 */
package com.facebook.lite;

import internal.PerfStats;
import internal.EarlySocketAttemptStatus;
import internal.SoftErrorReporter;
import internal.EarlySocket;
import internal.StartupClock;
import internal.TimeSpan;
import internal.StartupTimings;

import android.app.Application;
import android.os.SystemClock;

import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

public class EarlyStartupEventsInfoInterface {
    /**
     * Forwards the message, throwable and category to SoftErrorReporter, whose argument order
     * differs from this method's parameters.
     */
    public static void reportSoftError(Application application, short s, String str, Throwable th) {
        SoftErrorReporter.report(str, th, s);
    }

    /**
     * The getters below return EarlySocket's stored objects directly. Callers therefore see, and
     * can act on, the same tasks that startup code holds.
     */
    public static EarlySocketAttemptStatus getEarlySocketAttemptStatus() {
        return EarlySocket.attemptStatus;
    }

    public static FutureTask getEarlySocketFuture() {
        return EarlySocket.future;
    }

    public static FutureTask getEarlySocketFutureFree() {
        return EarlySocket.futureFree;
    }

    public static FutureTask getEarlySocketFuturePaid() {
        return EarlySocket.futurePaid;
    }

    /**
     * Returns the boxed start of the early socket task span, or null when no span was recorded.
     */
    public static Long getEarlySocketTaskStartTime() {
        TimeSpan span = StartupTimings.earlySocketTask;
        if (span == null) {
            return null;
        }
        return span.start;
    }

    public static long getAttachBaseContextStartTime() {
        return StartupClock.attachBaseContextStart;
    }

    public static Long getFbSoLoaderInitStartTime() {
        TimeSpan span = StartupTimings.fbSoLoaderInit;
        if (span == null) {
            return null;
        }
        return span.start;
    }

    public static Long getFbSoLoaderInitEndTime() {
        TimeSpan span = StartupTimings.fbSoLoaderInit;
        if (span == null) {
            return null;
        }
        return span.end;
    }

    public static String getSoLoaderFailed() {
        return null;
    }

    public static Map getUnpackLzmaExtra() {
        return null;
    }

    public static Long getInitErrorReporterStartTime() {
        TimeSpan span = StartupTimings.initErrorReporter;
        if (span == null) {
            return null;
        }
        return span.start;
    }

    public static Long getInitErrorReporterEndTime() {
        TimeSpan span = StartupTimings.initErrorReporter;
        if (span == null) {
            return null;
        }
        return span.end;
    }

    public static Long getDisableClassVerificationStartTime() {
        TimeSpan span = StartupTimings.disableClassVerification;
        if (span == null) {
            return null;
        }
        return span.start;
    }

    public static Long getDisableClassVerificationEndTime() {
        TimeSpan span = StartupTimings.disableClassVerification;
        if (span == null) {
            return null;
        }
        return span.end;
    }

    public static Long getForegroundDetectionStartTime() {
        TimeSpan span = StartupTimings.foregroundDetection;
        if (span == null) {
            return null;
        }
        return span.start;
    }

    public static Long getForegroundDetectionEndTime() {
        TimeSpan span = StartupTimings.foregroundDetection;
        if (span == null) {
            return null;
        }
        return span.end;
    }

    public static long getPerformFileMappingTime() {
        return StartupClock.performFileMappingTime;
    }

    /**
     * Returns the shared list itself, not a copy, so changes made by a caller show up in
     * StartupTimings.
     */
    public static List getPostStartupIORunnables() {
        return StartupTimings.postStartupIoRunnables;
    }

    /**
     * Only the start of the pre-dex-load span is exposed.
     */
    public static Long getPreDexLoadTime() {
        TimeSpan span = StartupTimings.preDexLoad;
        if (span == null) {
            return null;
        }
        return span.start;
    }

    public static long getDexLoadStartTime() {
        return 0;
    }

    public static long getDexLoadEndTime() {
        return 0;
    }

    public static boolean getWasDexExtracted() {
        return false;
    }

    public static boolean getDexUnoptimized() {
        return false;
    }

    public static long getOdexLength() {
        return -1;
    }

    public static boolean getOdexModified() {
        return false;
    }

    public static long getOptimizedMegaZipFileTimestamp() {
        return -1;
    }

    /**
     * Only the start of this span is exposed; there is no matching end getter.
     */
    public static Long getEnableEarlyExceptionHandlerTime() {
        TimeSpan span = StartupTimings.enableEarlyExceptionHandler;
        if (span == null) {
            return null;
        }
        return span.start;
    }

    public static Long getPrimaryDexAppComponentManagerStartTime() {
        TimeSpan span = StartupTimings.primaryDexAppComponentManager;
        if (span == null) {
            return null;
        }
        return span.start;
    }

    public static Long getPrimaryDexAppComponentManagerEndTime() {
        TimeSpan span = StartupTimings.primaryDexAppComponentManager;
        if (span == null) {
            return null;
        }
        return span.end;
    }

    /**
     * Lazily marks process start with System.nanoTime on the first call, so the earliest caller
     * defines the origin. nanoTime values mean something only as differences within this process,
     * so compare them with other nanoTime readings, never with wall-clock time.
     */
    public static long getOrMarkStartupTime() {
        Long startupTime = StartupClock.startupNanoTime;
        if (startupTime == null) {
            startupTime = System.nanoTime();
            StartupClock.startupNanoTime = startupTime;
        }
        return startupTime.longValue();
    }

    /**
     * Same pattern using SystemClock.elapsedRealtime, which counts milliseconds since boot and
     * keeps running in deep sleep. Do not mix it with the nanoTime origin above.
     */
    public static long getOrMarkStartupElapsedRealtime() {
        Long startupElapsed = StartupClock.startupElapsedRealtime;
        if (startupElapsed == null) {
            startupElapsed = SystemClock.elapsedRealtime();
            StartupClock.startupElapsedRealtime = startupElapsed;
        }
        return startupElapsed.longValue();
    }

    public static Long getSnapPerfStatsStartTime() {
        TimeSpan span = StartupTimings.snapPerfStats;
        if (span == null) {
            return null;
        }
        return span.start;
    }

    public static Long getSnapPerfStatsEndTime() {
        TimeSpan span = StartupTimings.snapPerfStats;
        if (span == null) {
            return null;
        }
        return span.end;
    }

    /**
     * Unlike the activity stats, these are returned without being cleared.
     */
    public static PerfStats getPerfStats() {
        return StartupTimings.perfStats;
    }

    /**
     * Reads the activity stats and then nulls them. Only the first caller after they are set
     * receives them; a second call returns null until they are set again.
     */
    public static PerfStats getAndClearActivityPerfStats() {
        PerfStats stats = StartupTimings.activityPerfStats;
        StartupTimings.activityPerfStats = null;
        return stats;
    }
}
