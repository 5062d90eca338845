/*
 * Runs one age-signal collection for each call to collect, using a throttle wired to a fixed
 * clock, then reads back the os_age_existing_user_collection analytics events from Robolectric's
 * log. The throttle's saver appends every time it records to saved. saved persists across calls
 * within one test, so the final check sees only what the successful run stored. The test walks
 * through three outcomes in order: no age signals API, a throttled run, and a configured override
 * that succeeds.
 */
package com.facebook.osagecollection;

import static org.junit.Assert.assertEquals;

import X.AgeRangeServiceConfig;
import X.CollectionThrottle;
import X.ConfigStore;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** One age-signal collection, with the Play stand-in that has no age signals API. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OSAgeCollectionManagerTest {
    /**
     * A fixed current time in milliseconds, so the day offsets below are exact.
     */
    private static final long NOW = 1_700_000_000_000L;
    private final List<Long> saved = new ArrayList<>();

    /** Collects once and returns the logged collection events, as "TYPE reason-or-bounds". */
    private List<String> collect(AgeRangeServiceConfig config, long lastCollection) throws Exception {
        // Clearing the log first keeps events from an earlier collect out of this call's list.
        ShadowLog.clear();
        // The throttle reads lastCollection as the last collection time and NOW as the current
        // time, records into saved, and takes 7 as its interval, which the tests below treat as
        // days.
        CollectionThrottle throttle = new CollectionThrottle(() -> lastCollection, () -> NOW, time -> {
            saved.add(time);
            return Unit.INSTANCE;
        }, 7L);
        OSAgeCollectionManager manager = new OSAgeCollectionManager(
                RuntimeEnvironment.getApplication(), config, throttle, new ConfigStore() {}, "device", "family");
        // runBlocking returns only when the suspend call has finished, so every event is logged
        // before the log is read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> manager.collectAgeSignals(continuation));
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsEvent")) {
            String prefix = " os_age_existing_user_collection ";
            int at = item.msg.indexOf(prefix);
            if (at >= 0) {
                JSONObject params = new JSONObject(item.msg.substring(at + prefix.length()));
                // The parameters after the prefix are JSON. A START event has neither reason nor
                // age_upper_bound, so both optString calls fall back to "", which gives "START "
                // with a trailing space.
                events.add(params.getString("event_type") + " " + params.optString("reason", params.optString("age_upper_bound")));
            }
        }
        return events;
    }

    @Test
    public void collectionLogsEachOutcomeAndSavesOnlyAReceivedRange() throws Exception {
        AgeRangeServiceConfig plain = new AgeRangeServiceConfig(false, "UNKNOWN", -1L, -1L);
        // With the override flag false, the outcome comes from the device, which reports
        // API_NOT_AVAILABLE here, and no time is saved.
        assertEquals(List.of("START ", "FAILURE API_NOT_AVAILABLE"), collect(plain, 0L));
        assertEquals(List.of(), saved);

        // Six days after the last collection of seven allowed: skipped, nothing asked.
        assertEquals(List.of("START ", "SKIPPED throttled"), collect(plain, NOW - TimeUnit.DAYS.toMillis(6)));

        AgeRangeServiceConfig override = new AgeRangeServiceConfig(true, "VERIFIED", 20L, -1L);
        // A gap of exactly seven days is not throttled, unlike the six-day gap above. The
        // override's bound of 20 is reported, and NOW becomes the only saved time.
        assertEquals(List.of("START ", "SUCCESS 20"), collect(override, NOW - TimeUnit.DAYS.toMillis(7)));
        assertEquals(List.of(NOW), saved);
    }
}
