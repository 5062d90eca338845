/*
 * Tests the background upload of stored analytics events through its alarm receiver and its job
 * service. Every outcome is read back from "fblite_background_analytics_upload" events logged
 * under the AnalyticsEvent tag, and those counts add up over a test. Experiment flags are switched
 * by writing booleans under their ids into the ExperimentConfig preferences, and the network is
 * faked through the shadow connectivity manager. setUp enables uploading and result logging,
 * empties the shared event store and reports internet. tearDown releases the store's lock and
 * clears the forced background state, because both outlive a single test in this process.
 */
package com.facebook.lite.analytics;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;

import com.facebook.lite.background.DelayedBackgroundDetector;
import com.sun.net.httpserver.HttpServer;

import X.AnalyticsEvent;
import X.ExperimentConfig;
import X.LoggingController;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The background upload of stored analytics events, from its alarm and from its job. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackgroundAnalyticsUploadTest {
    /**
     * Experiment ids used only as preference keys through Long.toString; flag() stores booleans
     * under them, and DAYS also takes a long.
     */
    private static final long UPLOAD = 4611708383939002368L;
    private static final long LOG_RESULTS = 4611708383938084864L;
    private static final long DAYS = 4611708383939264512L;
    private static final long USE_LOCK = 4611708383937953792L;
    /**
     * Only intents with this action are handled; the last check of the skip test relies on another
     * action logging nothing.
     */
    private static final String ACTION = "com.facebook.lite.analytics.ACTION_BACKGROUND_ANALYTICS_UPLOAD";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        flag(UPLOAD, true);
        flag(LOG_RESULTS, true);
        // Events that earlier tests stored in this process are forgotten.
        LoggingController.eventStore.remove(LoggingController.eventStore.load().events);
        // Uploads need a network with the internet capability, so each test starts online.
        network(true);
    }

    @After
    public void tearDown() {
        // Two tests leave the lock held through canUpload; without this unlock a later test would
        // see lock_held.
        LoggingController.eventStore.unlock();
        if (DelayedBackgroundDetector.instance != null) {
            // Null drops the forced background state, so the next test's job sees the detector's
            // own answer.
            DelayedBackgroundDetector.instance.backgrounded = null;
        }
    }

    @Test
    public void alarmUploadsStoredEventsAndRetriesInTenMinutesWhenTheUploadFails() {
        AnalyticsEvent.log(new AnalyticsEvent("time_spent"));
        // Schedules the first alarm, which starts with a reschedule count of 0; firing it below
        // delivers its saved intent to the receiver.
        BackgroundAnalyticsUploadAlarmReceiver.scheduleAlarm(app, 0, 1000L);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Runs whatever the receiver posted to the main looper before any log is counted.
        shadowOf(Looper.getMainLooper()).idle();

        // No analytics endpoint is set, so the upload fails and is tried again.
        assertEquals(1, results("upload_failed"));
        ShadowAlarmManager.ScheduledAlarm retry = alarms.peekNextScheduledAlarm();
        // The retry carries the count raised by one, from 0 to 1.
        assertEquals(1, rescheduleCount(retry));
        // 599000 ms leaves one second of slack under the ten-minute (600000 ms) delay, measured
        // from the current fake clock.
        assertTrue(retry.getTriggerAtMs() >= SystemClock.elapsedRealtime() + 599000L);
    }

    @Test
    public void uploadsPostTheEventsToTheEndpointThePreferenceNamesAndDropThemOnlyOnA2xx() throws Exception {
        // A thread-safe list, because the server's handler adds to it on its own thread while the
        // test reads it.
        List<String> bodies = new CopyOnWriteArrayList<>();
        AtomicInteger status = new AtomicInteger(200);
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/events", exchange -> {
            bodies.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            // A length of -1 sends no response body; the status comes from the atomic so the test
            // can switch it to 500 midway.
            exchange.sendResponseHeaders(status.get(), -1);
            exchange.close();
        });
        server.start();
        try {
            app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                    .putString("analytics_upload_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/events").commit();
            AnalyticsEvent.log(new AnalyticsEvent("time_spent"));
            receive(0);
            // Polls instead of asserting at once, because the result depends on the server thread
            // answering.
            await(() -> results("success") == 1);
            // The body is a JSON array whose first event is the one logged above; the body is the
            // assertion message when it differs.
            assertTrue(bodies.get(0), bodies.get(0).startsWith("POST [{\"name\":\"time_spent\""));
            // A 2xx answer removes the uploaded events from the store.
            assertEquals(0, stored("time_spent"));

            // The job's upload, answered with an error, keeps the events and asks for a reschedule.
            status.set(500);
            // The job only uploads while the app counts as backgrounded; the foreground case is
            // checked in the last job test.
            DelayedBackgroundDetector.getInstance().backgrounded = true;
            AnalyticsEvent.log(new AnalyticsEvent("time_spent"));
            BackgroundAnalyticsUploadJobService service =
                    Robolectric.buildService(BackgroundAnalyticsUploadJobService.class).create().get();
            // True means the job keeps running after onStartJob returns, so the test waits for it
            // to finish.
            assertTrue(service.onStartJob(null));
            await(() -> shadowOf(service).getIsJobFinished());
            assertEquals(1, results("job_upload_failed"));
            assertTrue(shadowOf(service).getIsRescheduleNeeded());
            // The second POST did reach the server; only the 500 answer kept the event stored.
            assertEquals(2, bodies.size());
            assertEquals(1, stored("time_spent"));
        } finally {
            // Stops the server even when an assertion fails, without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void removingUploadedEventsKeepsThoseAnotherProcessStoredMeanwhile() throws Exception {
        AnalyticsEvent.log(new AnalyticsEvent("time_spent"));
        // Snapshot of the events as an upload would have taken them.
        List<AnalyticsEvent> uploaded = LoggingController.eventStore.load().events;
        // Appends a line straight to the store's backing file, one JSON object per line, as
        // another process would while the upload runs.
        Files.write(new File(app.getFilesDir(), "analytics_events").toPath(),
                "{\"name\":\"other_process\",\"time\":1,\"params\":{}}\n".getBytes(UTF_8),
                StandardOpenOption.APPEND);

        // Only the events in the snapshot may go, so removal must work from the file's current
        // contents and keep the appended event.
        LoggingController.eventStore.remove(uploaded);
        assertEquals(0, stored("time_spent"));
        assertEquals(1, stored("other_process"));
    }

    /**
     * Reloads the store each time, so the count reflects the file and not an earlier snapshot.
     */
    private static long stored(String name) {
        return LoggingController.eventStore.load().events.stream()
                .filter(event -> event.name.equals(name)).count();
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, then asserts once more so a timeout
     * fails with the condition still false.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void alarmSkipsOutsideItsWindowWithoutNetworkOrWhileAnotherUploadHoldsTheLock() {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // setUp left the store empty, so the receiver reports no_events.
        receive(0);
        assertEquals(1, results("no_events"));

        AnalyticsEvent.log(new AnalyticsEvent("time_spent"));
        // A window of -1 days puts the stored event outside it; the receiver then gives up without
        // scheduling another alarm.
        prefs().putLong(Long.toString(DAYS), -1L).commit();
        receive(0);
        assertEquals(1, results("outside_window"));
        assertNull(alarms.peekNextScheduledAlarm());

        // Removing the key brings back the default window for the rest of the test.
        prefs().remove(Long.toString(DAYS)).commit();
        network(false);
        // Without network the receiver reschedules with the count raised by one, from 2 to 3.
        receive(2);
        assertEquals(1, results("no_network"));
        assertEquals(3, rescheduleCount(alarms.peekNextScheduledAlarm()));

        network(true);
        flag(USE_LOCK, true);
        // canUpload succeeds here and leaves the lock held by the test, so the receiver's own
        // attempt finds it taken.
        assertTrue(LoggingController.eventStore.canUpload());
        receive(0);
        assertEquals(1, results("lock_held"));

        // With uploading off, and for a foreign action, the receiver logs nothing; the four
        // results are no_events, outside_window, no_network and lock_held.
        flag(UPLOAD, false);
        receive(0);
        new BackgroundAnalyticsUploadAlarmReceiver().onReceive(app, new Intent("other"));
        assertEquals(4, ShadowLog.getLogsForTag("AnalyticsEvent").stream()
                .filter(log -> log.msg.contains("fblite_background_analytics_upload")).count());
    }

    @Test
    public void jobUploadsStoredEventsInTheBackgroundAndAsksForARescheduleWhenTheUploadFails() {
        DelayedBackgroundDetector.getInstance().backgrounded = true;
        AnalyticsEvent.log(new AnalyticsEvent("time_spent"));
        BackgroundAnalyticsUploadJobService service =
                Robolectric.buildService(BackgroundAnalyticsUploadJobService.class).create().get();

        // No endpoint is set, so the upload fails, the job finishes and asks to be rescheduled.
        assertTrue(service.onStartJob(null));
        assertEquals(1, results("job_upload_failed"));
        ShadowJobService job = shadowOf(service);
        assertTrue(job.getIsJobFinished());
        assertTrue(job.getIsRescheduleNeeded());
    }

    @Test
    public void jobFinishesWithoutRescheduleWhenThereIsNothingToUploadOrTheLockIsHeld() {
        // Forced background so the job does not skip as foreground before reaching the empty
        // store.
        DelayedBackgroundDetector.getInstance().backgrounded = true;
        BackgroundAnalyticsUploadJobService service =
                Robolectric.buildService(BackgroundAnalyticsUploadJobService.class).create().get();
        ShadowJobService job = shadowOf(service);
        assertTrue(service.onStartJob(null));
        assertEquals(1, results("job_no_logs"));
        assertTrue(job.getIsJobFinished());
        assertFalse(job.getIsRescheduleNeeded());

        flag(USE_LOCK, true);
        // The test takes the lock first, so the job reports job_skipped_lock without asking for a
        // reschedule.
        assertTrue(LoggingController.eventStore.canUpload());
        assertTrue(service.onStartJob(null));
        assertEquals(1, results("job_skipped_lock"));
        assertFalse(job.getIsRescheduleNeeded());
        // The job did not take the lock, so it leaves it to its holder.
        assertFalse(LoggingController.eventStore.canUpload());

        DelayedBackgroundDetector.getInstance().backgrounded = false;
        // In the foreground onStartJob returns false, meaning no work goes on after it.
        assertFalse(service.onStartJob(null));
        assertEquals(1, results("job_skipped_foreground"));
    }

    /**
     * Delivers the broadcast directly with the receiver's action and the given reschedule count.
     */
    private void receive(int rescheduleCount) {
        new BackgroundAnalyticsUploadAlarmReceiver().onReceive(app,
                new Intent(ACTION).putExtra("reschedule_count", rescheduleCount));
    }

    private static int rescheduleCount(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Reads the count from the intent saved in the alarm's PendingIntent; -1 means the extra
        // is missing.
        return shadowOf(alarm.operation).getSavedIntent().getIntExtra("reschedule_count", -1);
    }

    /**
     * Matches both the event name and the exact "result" JSON field; logs are not cleared within a
     * test, so counts are cumulative.
     */
    private static long results(String result) {
        return ShadowLog.getLogsForTag("AnalyticsEvent").stream()
                .filter(log -> log.msg.contains("fblite_background_analytics_upload")
                        && log.msg.contains("\"result\":\"" + result + "\""))
                .count();
    }

    /**
     * Editor for the experiment config preferences; callers commit so the receiver reads new
     * values at once.
     */
    private android.content.SharedPreferences.Editor prefs() {
        return app.getSharedPreferences(ExperimentConfig.PREFS_NAME, Context.MODE_PRIVATE).edit();
    }

    private void flag(long id, boolean on) {
        prefs().putBoolean(Long.toString(id), on).commit();
    }

    /**
     * Replaces the active network's capabilities; the internet capability is added only when asked
     * for.
     */
    private void network(boolean internet) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (internet) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }
}
