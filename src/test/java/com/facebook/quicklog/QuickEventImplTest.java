/*
 * Drives QuickEventImpl through one marker's life. marker() allocates an active event, and the
 * tests add annotations, tags and points, set a duration and a logger, then call run(). Output is
 * read through Robolectric's ShadowLog. markerLogs keeps messages under tag "AnalyticsEvent" that
 * contain " qpl_marker ", and the first test parses the JSON object starting at the message's
 * first brace. run() writes a line only after setLogger, and addPoint refuses PointData that is
 * not locked.
 */
package com.facebook.quicklog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import shared.EventLogger;
import shared.PointData;

/** A performance marker records its points, tags and annotations and logs them once it has a logger. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickEventImplTest {
    private static final int STARTUP_MARKER = 21299203;

    @Test
    public void markerLogsItsTimingPointsTagsAndAnnotations() throws Exception {
        QuickEventImpl event = marker(STARTUP_MARKER);
        event.annotate("step", "login");
        event.annotate("tries", 2);
        event.addTags(Arrays.asList("cold", "wifi"));
        for (int i = 0; i < 5; i++) {
            event.addPoint(i, false, i, "p" + i, null, null);
        }
        event.setDurationNs(2_500_000L);
        event.setLogger(new EventLogger() {
        });
        event.run();

        // Point 4 was given the value 4 and its timestamp reads 4,000,000, so point times are
        // scaled by a million from the marker's millisecond unit.
        assertEquals(4_000_000L, event.getPoints().timestamps[4]);
        assertEquals("p4", event.getPoints().stringValues[4]);
        List<String> logged = markerLogs();
        assertEquals(1, logged.size());
        // The startup marker is a must-have one.
        assertTrue(logged.get(0).startsWith("MUST_HAVE qpl_marker "));
        JSONObject params = new JSONObject(logged.get(0).substring(logged.get(0).indexOf('{')));
        assertEquals(STARTUP_MARKER, params.getInt("marker_id"));
        // Instance key 3 and start time 5 come straight from the arguments marker() passes.
        assertEquals(3, params.getInt("instance_key"));
        assertEquals(5, params.getLong("start_ms"));
        // A duration of 2,500,000 ns logs as 2 ms, so the fraction of a millisecond is dropped.
        assertEquals(2, params.getInt("duration_ms"));
        assertEquals(5, params.getInt("points"));
        // Tags are joined with commas in insertion order. The annotation value 2 is logged as the
        // string "2".
        assertEquals("cold,wifi", params.getString("tags"));
        assertEquals("login", params.getString("annotation.step"));
        assertEquals("2", params.getString("annotation.tries"));
    }

    @Test
    public void unlockedPointDataIsRefusedAndOnlyAMarkerWithALoggerIsLogged() {
        QuickEventImpl event = marker(77);
        PointData data = new PointData();
        assertThrows(IllegalStateException.class, () -> event.addPoint(1, true, 0, "p", data, null));
        // The refused call adds nothing, so a failed addPoint leaves the count unchanged.
        assertEquals(0, event.getPointsCount());
        data.lock();
        // After lock(), the same call that threw is accepted.
        assertEquals(0, event.addPoint(1, true, 0, "p", data, null));

        event.run();
        // Without a logger, run() logs nothing. After setLogger, the second run logs, and marker
        // 77 is tagged BEST_EFFORT rather than MUST_HAVE.
        assertEquals(0, markerLogs().size());
        event.setLogger(new EventLogger() {
        });
        event.run();
        assertTrue(markerLogs().get(0).startsWith("BEST_EFFORT qpl_marker "));
    }

    /**
     * Besides the marker id, 3 becomes the instance key and 5L the start time in
     * TimeUnit.MILLISECONDS. The other arguments are left at zero, false or null because no test
     * reads them.
     */
    private static QuickEventImpl marker(int markerId) {
        return QuickEventImpl.allocateActiveEvent(markerId, 3, 0, 0L, 0L, false, false, 5L,
                TimeUnit.MILLISECONDS, true, 0L, 0, false, null, null);
    }

    /**
     * Counts span everything logged so far in the test, so the size reflects every run() that
     * produced a line.
     */
    private static List<String> markerLogs() {
        return ShadowLog.getLogsForTag("AnalyticsEvent").stream().map(log -> log.msg)
                .filter(msg -> msg.contains(" qpl_marker ")).collect(Collectors.toList());
    }
}
