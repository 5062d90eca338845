/*
 * Exercises static helpers used during start: a startup time marked once, perf stats handed out
 * once, a cached support probe, Ultralight's choice of loader from registry bindings, and a
 * warning logged by the async init path.
 */
package com.facebook.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.facebook.inject.FbInjector;
import com.facebook.kinject.Ultralight;

import X.ExperimentConfig;

import internal.BindingInfo;
import internal.BindingProvider;
import internal.DirectBindingLoader;
import internal.InjectorRegistry;
import internal.PerfStats;
import internal.ProvidedBindingLoader;
import internal.StartupTimings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The rules of the helpers that the start chain runs through. */
@RunWith(RobolectricTestRunner.class)
public class StartHelpersTest {

    @After
    public void tearDown() {
        FreshProcess.reset();
    }

    @Test
    public void startupTimeIsMarkedOnceAndActivityStatsAreHandedOutOnce() {
        // The first call marks the time and later calls return that same value.
        long first = EarlyStartupEventsInfoInterface.getOrMarkStartupTime();
        assertEquals(first, EarlyStartupEventsInfoInterface.getOrMarkStartupTime());
        PerfStats stats = new PerfStats();
        StartupTimings.activityPerfStats = stats;
        // getAndClearActivityPerfStats returns the stored stats once, then null.
        assertSame(stats, EarlyStartupEventsInfoInterface.getAndClearActivityPerfStats());
        assertNull(EarlyStartupEventsInfoInterface.getAndClearActivityPerfStats());
    }

    @Test
    public void refQueuedWorkProbesOnceAndCachesTheOutcome() {
        // The probe result is cached in sIsSupported and later calls return the cache; resetting
        // it to null lets the next call probe again.
        boolean supported = RefQueuedWork.isSupported();
        assertEquals(supported, RefQueuedWork.sIsSupported);
        RefQueuedWork.sIsSupported = !supported;
        assertEquals(!supported, RefQueuedWork.isSupported());
        RefQueuedWork.sIsSupported = null;
    }

    @Test
    public void ultralightPicksTheLoaderByTheBinding() {
        InjectorRegistry registry = FbInjector.get(RuntimeEnvironment.getApplication()).getRegistry();
        BindingProvider provider = () -> "made";
        // The registry maps ids to both BindingInfo entries and providers: -1 gives a direct
        // loader with no key, 7 with true gives a loader wrapping the provider stored under 7, and
        // 9 with false gives a direct loader keyed by 9 with no scope.
        registry.bindings.put(1, new BindingInfo(-1, false));
        registry.bindings.put(2, new BindingInfo(7, true));
        registry.bindings.put(7, provider);
        registry.bindings.put(3, new BindingInfo(9, false));

        DirectBindingLoader none = (DirectBindingLoader) Ultralight.createLoader(1).loader;
        assertNull(none.key);
        ProvidedBindingLoader provided = (ProvidedBindingLoader) Ultralight.createLoader(2).loader;
        assertSame(provider, provided.provider);
        assertEquals("made", provided.load());
        DirectBindingLoader direct = (DirectBindingLoader) Ultralight.createLoader(3).loader;
        assertEquals(9, direct.key.id);
        assertNull(direct.key.scope);
    }

    @Test
    public void asyncLoadWithoutPrimaryInitDueIsWarnedAbout() {
        Application app = RuntimeEnvironment.getApplication();
        // With this experiment flag set, runAsyncInit must log its warning under the
        // LiteInitAsyncLoadUtil tag.
        app.getSharedPreferences(ExperimentConfig.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("4611698856358248448", true).commit();
        LiteInitAsyncLoadUtil.runAsyncInit();
        assertTrue(ShadowLog.getLogsForTag("LiteInitAsyncLoadUtil").stream()
                .anyMatch(log -> log.msg.equals("We should never reach here")));
    }
}
