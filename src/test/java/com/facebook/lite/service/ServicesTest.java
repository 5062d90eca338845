/*
 * Drives the app's background services through Robolectric's service and looper controls, then
 * checks what each one leaves behind: stored counters, whether it stopped itself, foreground
 * notifications, broadcasts and log lines. The start counter and the time its counting window
 * began live in LitePrefs under the two keys below. The foreground flags are static AppStateFlags
 * fields, so tearDown puts them back after every test. The restart test queues a marker on
 * AudioTaskRunner.EXECUTOR and waits for it before reading results. The upload test idles the
 * service's own looper so the intent is handled before its asserts run.
 */
package com.facebook.lite.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import X.AppStateFlags;
import X.AudioTaskRunner;
import X.ConfigProvider;
import X.LitePrefs;
import X.StoreImpl;

import java.security.Permission;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The app's background services, each started with the intent it is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServicesTest {
    /**
     * Key of the stored start count. AppInitService adds one to it on each start that counts.
     */
    private static final String STARTS = "num_lite_service_starts_count";
    /**
     * Key of the stored time that opens the current counting window. The cap test moves it two
     * days back to begin a new window.
     */
    private static final String WINDOW = "lite_service_starts_start_count_time";

    /**
     * Robolectric's application for this test, used for shared preferences and for the broadcasts
     * it records.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Static flags outlive a single test, so both go back to background after each one. Otherwise
     * the everForeground case in the cap test would reach into later tests.
     */
    @After
    public void tearDown() {
        AppStateFlags.isForeground.set(false);
        AppStateFlags.everForeground = false;
    }

    @Test
    public void appInitServiceInitializesInTheBackgroundAndCountsItsStarts() {
        // Background start: the service keeps running, and each create adds one to the count,
        // first 1 and then 2.
        AppStateFlags.everForeground = false;
        AppInitService service = Robolectric.buildService(AppInitService.class).create().get();
        assertFalse(shadowOf(service).isStoppedBySelf());
        assertEquals(1, LitePrefs.getInt(STARTS, 0));
        Robolectric.buildService(AppInitService.class).create();
        assertEquals(2, LitePrefs.getInt(STARTS, 0));
    }

    @Test
    public void appInitServiceStopsAtTheDailyCapInTheForegroundAndCountsAgainOnANewDay() {
        // Config entry "307" is set to 2, the count is already 2, and the window starts now.
        // Creating the service makes it stop itself at once, and the count stays 2.
        app.getSharedPreferences(ConfigProvider.PREFS_NAME, Context.MODE_PRIVATE).edit().putInt("307", 2).commit();
        LitePrefs.putInt(STARTS, 2);
        LitePrefs.putLong(WINDOW, System.currentTimeMillis());
        assertTrue(shadowOf(Robolectric.buildService(AppInitService.class).create().get()).isStoppedBySelf());
        assertEquals(2, LitePrefs.getInt(STARTS, 0));

        // Moving the window start two days back makes the next start open a new window. The
        // service runs and the count starts again at 1.
        LitePrefs.putLong(WINDOW, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2));
        assertFalse(shadowOf(Robolectric.buildService(AppInitService.class).create().get()).isStoppedBySelf());
        assertEquals(1, LitePrefs.getInt(STARTS, 0));

        // With everForeground set, a start stops itself even though the count is 1, below 2, and
        // this start is not counted.
        AppStateFlags.everForeground = true;
        assertTrue(shadowOf(Robolectric.buildService(AppInitService.class).create().get()).isStoppedBySelf());
        assertEquals(1, LitePrefs.getInt(STARTS, 0));
    }

    @Test
    public void appRestartServiceRecordsTheCloseAndReportsItOnTheNextStart() throws Exception {
        // First process: wait for its executor work, then remove the task. That records a close
        // time in the restart store and stops the service.
        AppRestartService first = Robolectric.buildService(AppRestartService.class).create().get();
        drainRestartTasks();
        first.onTaskRemoved(new Intent());
        assertTrue(shadowOf(first).isStoppedBySelf());
        StoreImpl store = (StoreImpl) first.restartStore;
        assertTrue(store.getLong("LAST_CLOSE_TIME", -1L) >= 0);

        // A second start reads the stored close time. Its executor work must finish before the log
        // and the store are checked.
        Robolectric.buildService(AppRestartService.class).create();
        drainRestartTasks();
        // Counts log lines under tag AnalyticsEvent that name the restart event and carry
        // time_since_close_ms. Exactly one must exist, and the stored value is back at the -1
        // default afterwards.
        assertEquals(1, ShadowLog.getLogsForTag("AnalyticsEvent").stream()
                .filter(log -> log.msg.contains("fblite_app_restart") && log.msg.contains("time_since_close_ms"))
                .count());
        // Each close is reported once.
        assertEquals(-1L, store.getLong("LAST_CLOSE_TIME", -1L));
    }

    @Test
    public void mediaUploadServiceWaitsForTheUploadsLatchAndStopsWhenNoneAreLeft() {
        // A latch already at zero means upload 5 has nothing to wait for. The shared static map is
        // read and written inside synchronized blocks on the map itself.
        synchronized (MediaUploadService.mediaLatches) {
            MediaUploadService.mediaLatches.put(5L, new CountDownLatch(0));
        }
        MediaUploadService service = Robolectric.buildService(MediaUploadService.class,
                new Intent().putExtra("mediaId", 5L)).create().startCommand(0, 1).get();
        // The intent is handled on the service's own looper, read reflectively from field
        // mServiceLooper. Idling that looper runs the work before the asserts.
        shadowOf(ReflectionHelpers.<Looper>getField(service, "mServiceLooper")).idle();

        // After handling, the uploading flag is set, the entry for id 5 is removed, and with no
        // latches left the service stops itself.
        assertTrue(MediaUploadService.isUploading.get());
        synchronized (MediaUploadService.mediaLatches) {
            assertNull(MediaUploadService.mediaLatches.get(5L));
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void mediaUploadServiceGoesForegroundWithTheServersNotificationOrItsOwn() {
        // A well-formed notificationConfig JSON supplies the foreground notification's id 7 and
        // its title.
        MediaUploadService service = Robolectric.buildService(MediaUploadService.class,
                new Intent().putExtra("startForeground", true)
                        .putExtra("notificationConfig", "{\"id\":7,\"title\":\"Posting\"}"))
                .create().startCommand(0, 1).get();
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Posting", shadowOf(service).getLastForegroundNotification().extras
                .getString(Notification.EXTRA_TITLE));

        // Malformed JSON in the config falls back to the service's own notification, with id
        // 20021.
        service.onStart(new Intent().putExtra("startForeground", true).putExtra("notificationConfig", "{oops"), 2);
        assertEquals(20021, shadowOf(service).getLastForegroundNotificationId());
    }

    @Test
    public void storageExposureServiceAnnouncesItselfLogsAFailedReportAndStillEndsItsProcess() {
        // The service ends its own process (System.exit(0)); the test traps that exit.
        SecurityManager defaultSecurity = System.getSecurityManager();
        // Holds the status passed to System.exit. checkExit throws instead of allowing the exit,
        // so the test JVM keeps running.
        AtomicReference<Integer> exitStatus = new AtomicReference<>();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check is allowed, so the rest of the test runs as it would
            // without this manager.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus.set(status);
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Not HTTPS, so the report is refused before any connection is made.
            Intent intent = new Intent().putExtra("url", "http://127.0.0.1:9/storage").putExtra("photo", "20");
            ManageStorageExposureService service =
                    Robolectric.buildService(ManageStorageExposureService.class).create().get();
            // handleIntent ends in the trapped exit, so the call surfaces as a SecurityException.
            assertThrows(SecurityException.class, () -> service.handleIntent(intent));
        } finally {
            // Puts the previous manager back even when an assertion inside the try fails.
            System.setSecurityManager(defaultSecurity);
        }

        // The exit status was 0. Before exiting, the service sent its broadcast first and logged
        // the refused URL.
        assertEquals(Integer.valueOf(0), exitStatus.get());
        assertEquals("com.facebook.lite.MANAGE.STORAGE.EXPOSURE.SERVICE",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals("Failed to connect to: http://127.0.0.1:9/storage",
                ShadowLog.getLogsForTag("ManageStorageExposureService").get(0).msg);
    }

    /**
     * Queues a countdown on the executor and waits up to 5 seconds for it. If the executor runs
     * tasks in order, the restart tasks queued earlier have finished by the time this returns
     * true.
     */
    private static void drainRestartTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AudioTaskRunner.EXECUTOR.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
