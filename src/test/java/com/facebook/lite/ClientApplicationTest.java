/*
 * Checks what ClientApplication.onCreate leaves behind and the rules it follows. This covers the
 * main-process singletons and preferences, the scheduled alarms, a performance marker, the
 * test-run switches, the early connection parameters and sockets for both host tiers, the
 * one-instance rule and the final background detection. Tests that need a different start write
 * preferences, run FreshProcess.reset, then build a new ClientApplication and call onCreate. Each
 * test ends with FreshProcess.reset.
 */
package com.facebook.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;

import X.AppState;
import X.ConfigProvider;
import X.ConnectionEndpoint;
import X.EarlyConnectionParams;
import X.EarlyConnectionTask;
import X.EarlyConnectionTasks;
import X.ExperimentConfig;
import X.FirstRunState;
import X.HeapExpansion;
import X.HostTier;
import X.LargeHeapConfig;
import X.LiteAppConfig;
import X.LiteInitState;
import X.LitePrefs;
import X.LoggingController;
import X.NetworkProtocol;
import X.QuickActionHandler;
import X.SnaptuInjector;
import X.SnaptuInjectorImpl;
import X.StartupInitializer;

import com.facebook.lite.analytics.BackgroundAnalyticsUploadAlarmReceiver;
import com.facebook.endtoend.EndToEnd;
import com.facebook.lite.deviceid.UniqueIdAlarmReceiver;
import com.facebook.lite.prefs.DeviceIdPrefs;

import internal.EarlySocket;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** What ClientApplication.onCreate sets up, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ClientApplicationTest {

    @After
    public void tearDown() {
        // Reset after each test, so the next one starts from the state it clears.
        FreshProcess.reset();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        // The app's default preferences file is named after its package.
        return app().getSharedPreferences(app().getPackageName(), Context.MODE_PRIVATE);
    }

    private static SharedPreferences config() {
        // The file read by ConfigProvider. The numeric keys written to it below are used exactly
        // as the start reads them.
        return app().getSharedPreferences(ConfigProvider.PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * onCreate has already run for the application Robolectric built for this test, so this test
     * only reads the state it left.
     */
    @Test
    public void onCreateSetsUpTheMainProcess() {
        Application app = app();
        assertTrue(LoggingController.sInitialized);
        assertTrue(LiteInitState.INSTANCE.initialized);
        assertEquals(app.getPackageName(), LitePrefs.sPackageName);
        assertTrue(SnaptuInjector.sInstance instanceof SnaptuInjectorImpl);
        assertSame(app, AppState.INSTANCE.context);
        assertEquals("Other", app.getSystemService(NotificationManager.class).getNotificationChannel("other").getName());
        // 1 is the stored first-run state after a first start.
        assertEquals(1, prefs().getInt("first_app_run_state", 0));
        assertTrue(FirstRunState.isFirstRun());
        // A foreground start tries the early connection at once; with no stored endpoint none runs.
        assertTrue(StartupInitializer.sState.detected);
        assertTrue(ClientApplication.sInstance.mEarlyConnectionStarted);
        assertNull(LoggingController.gatewayConnectionManager().earlyConnections.get());
    }

    @Test
    public void onCreateSchedulesTheFirstAnalyticsUploadWhileItsFlagIsOn() {
        // The flag is stored under its numeric key in the experiment preferences, then a fresh
        // start picks it up.
        app().getSharedPreferences(ExperimentConfig.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("4611708383939002368", true).commit();
        FreshProcess.reset();
        new ClientApplication(app()).onCreate();

        // Exactly one alarm targets the upload receiver. Alarms without a PendingIntent or
        // component are skipped so they cannot break the count.
        assertEquals(1, shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .filter(alarm -> alarm.operation != null)
                .map(alarm -> shadowOf(alarm.operation).getSavedIntent().getComponent())
                .filter(target -> target != null
                        && target.getClassName().equals(BackgroundAnalyticsUploadAlarmReceiver.class.getName()))
                .count());
    }

    @Test
    public void onCreateLogsItsConfigMarkerAsAPerformanceEvent() {
        // Setting this config key makes the new start log the marker checked below.
        config().edit().putBoolean("3428", true).commit();
        FreshProcess.reset();
        new ClientApplication(app()).onCreate();

        // Markers are found in the AnalyticsEvent log by marker id, so other analytics lines are
        // ignored.
        List<String> markers = ShadowLog.getLogsForTag("AnalyticsEvent").stream().map(log -> log.msg)
                .filter(msg -> msg.contains(" qpl_marker ") && msg.contains("\"marker_id\":248250369"))
                .collect(Collectors.toList());
        assertEquals(1, markers.size());
        // The marker config doesn't list it as a must-have marker.
        assertTrue(markers.get(0), markers.get(0).startsWith("BEST_EFFORT qpl_marker "));
        // The action and both annotations must appear in the logged JSON exactly as these strings.
        assertTrue(markers.get(0), markers.get(0).contains("\"action_id\":2"));
        assertTrue(markers.get(0), markers.get(0).contains("\"annotation.param_long\":\"43\""));
        assertTrue(markers.get(0), markers.get(0).contains("\"annotation.param_string\":\"hi!\""));
    }

    @Test
    public void theStartTakesTheTestRunBranchesOnlyWhenTheTestSetsTheRun() {
        // Without the system property, none of the three test-run switches is on.
        assertFalse(HeapExpansion.enabled || LargeHeapConfig.enabled || EndToEnd.isRunningEndToEndTest());
        System.setProperty("facebook.lite.TestRun", "true");
        try {
            FreshProcess.reset();
            new ClientApplication(app()).onCreate();
            assertTrue(HeapExpansion.enabled && LargeHeapConfig.enabled && EndToEnd.isRunningEndToEndTest());
        } finally {
            // The property is cleared in finally, so later tests start without the test-run
            // branches.
            System.clearProperty("facebook.lite.TestRun");
        }
    }

    @Test
    public void theStartSettlesADeviceIdAndSchedulesItsDailyRefresh() {
        // Running the main looper lets the posted start-up work store a device id and schedule the
        // refresh alarm.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(DeviceIdPrefs.getDeviceId(app()));
        assertTrue(shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .filter(alarm -> alarm.operation != null)
                .map(alarm -> shadowOf(alarm.operation).getSavedIntent().getComponent())
                .anyMatch(target -> target != null && target.getClassName().equals(UniqueIdAlarmReceiver.class.getName())));
    }

    @Test
    public void earlyConnectionParamsComeFromCompletePreferencesOnlyWhileEnabled() {
        SharedPreferences prefs = prefs();
        // Timeout and port alone are not enough: with no host stored, the free tier gets the
        // default.
        prefs.edit().putInt("early_connection_default_timeout_mills", 500)
                .putInt("early_socket_connection_free_port", 443).commit();
        assertDefault(ClientApplication.createEarlyConnectionParams(HostTier.FREE, 3000));
        prefs.edit().putString("early_socket_connection_free_host", "free.test")
                .putString("early_socket_connection_free_network_protocol", "tls")
                .putString("early_socket_connection_paid_host", "paid.test").commit();
        // Host, port and protocol stored for free give an endpoint using the 500 ms timeout from
        // preferences. A null tier reads the free tier's keys.
        assertEndpoint(ClientApplication.createEarlyConnectionParams(HostTier.FREE, 3000), "free.test", 443, NetworkProtocol.TLS);
        assertEndpoint(ClientApplication.createEarlyConnectionParams(null, 3000), "free.test", 443, NetworkProtocol.TLS);
        // Paid has a host but no port yet, so it still gets the default.
        assertDefault(ClientApplication.createEarlyConnectionParams(HostTier.PAID, 3000));
        prefs.edit().putInt("early_socket_connection_paid_port", 80).commit();
        // With a port added, paid gets an endpoint. No protocol is stored for paid, so it uses
        // TCP.
        assertEndpoint(ClientApplication.createEarlyConnectionParams(HostTier.PAID, 3000), "paid.test", 80, NetworkProtocol.TCP);

        // A negative timeout makes the whole endpoint fall back to the default, not only the
        // timeout.
        prefs.edit().putInt("early_connection_default_timeout_mills", -5).commit();
        assertDefault(ClientApplication.createEarlyConnectionParams(HostTier.PAID, 3000));
        prefs.edit().putInt("early_connection_default_timeout_mills", 500)
                .putBoolean("early_connection_overrides_disabled", true).commit();
        assertDefault(ClientApplication.createEarlyConnectionParams(HostTier.FREE, 3000));
    }

    /** The tier's default endpoint (none in this build) with the caller's timeout. */
    private static void assertDefault(EarlyConnectionParams params) {
        assertNull(params.endpoint);
        // The caller's 3000 ms is used only when the default applies.
        assertEquals(3000, params.timeoutMillis);
    }

    private static void assertEndpoint(EarlyConnectionParams params, String host, int port, NetworkProtocol protocol) {
        ConnectionEndpoint endpoint = params.endpoint;
        assertEquals(host, endpoint.host);
        assertEquals(port, endpoint.port);
        assertSame(protocol, endpoint.protocol);
        // A stored endpoint brings the 500 ms timeout from preferences, in place of the caller's
        // 3000.
        assertEquals(500, params.timeoutMillis);
    }

    @Test
    public void earlyConnectionOfBothTiersReachesTheLoopbackServersThePreferencesName() throws Exception {
        Application app = app();
        // A proxy host would send sockets to the proxy, so it is cleared for the test and restored
        // at the end.
        String proxy = System.clearProperty("http.proxyHost");
        clearEarlyTasks();
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        // Two loopback servers on ports chosen by the system, each with a backlog of one for the
        // single early connection.
        try (ServerSocket paid = new ServerSocket(0, 1, loopback); ServerSocket free = new ServerSocket(0, 1, loopback)) {
            // With this config flag and both tiers' hosts and ports stored, the new start begins
            // two tasks.
            config().edit().putBoolean("4502", true).commit();
            prefs().edit().putInt("early_connection_default_timeout_mills", 5000)
                    .putString("early_socket_connection_paid_host", "127.0.0.1")
                    .putInt("early_socket_connection_paid_port", paid.getLocalPort())
                    .putString("early_socket_connection_free_host", "127.0.0.1")
                    .putInt("early_socket_connection_free_port", free.getLocalPort()).commit();
            FreshProcess.reset();
            new ClientApplication(app).onCreate();

            List<EarlyConnectionTask> tasks = LoggingController.gatewayConnectionManager().earlyConnections.get();
            assertEquals(2, tasks.size());
            // The tasks are listed paid first, then free, each aimed at its own server.
            assertReaches(tasks.get(0), HostTier.PAID, paid);
            assertReaches(tasks.get(1), HostTier.FREE, free);
        } finally {
            clearEarlyTasks();
            if (proxy != null) {
                System.setProperty("http.proxyHost", proxy);
            }
        }
    }

    private static void assertReaches(EarlyConnectionTask task, HostTier tier, ServerSocket server) throws Exception {
        assertEquals(tier, task.tier);
        // An accept timeout makes a missing connection fail the test after 5 seconds instead of
        // hanging it.
        server.setSoTimeout(5000);
        try (Socket accepted = server.accept(); Socket socket = (Socket) task.future.get(5, TimeUnit.SECONDS)) {
            assertEquals(server.getLocalPort(), socket.getPort());
            // Matching ports both ways proves the task's socket is the very connection this server
            // accepted.
            assertEquals(socket.getLocalPort(), accepted.getPort());
        }
    }

    private static void clearEarlyTasks() {
        // The tasks and socket futures are kept in static fields. Clearing them before and after
        // stops another test's connections from being seen here or leaking out.
        EarlyConnectionTasks.paidTask = null;
        EarlyConnectionTasks.freeTask = null;
        EarlySocket.futurePaid = null;
        EarlySocket.futureFree = null;
    }

    @Test
    public void onlyOneAppConfigAndOneOnCreatePerInstance() {
        ClientApplication first = ClientApplication.sInstance;
        QuickActionHandler config = QuickActionHandler.sConfig;
        // A second constructor call throws and leaves both the instance and the app config
        // untouched.
        assertThrows(IllegalStateException.class, () -> new ClientApplication(app()));
        assertSame(first, ClientApplication.sInstance);
        assertSame(config, QuickActionHandler.sConfig);
        // onCreate has already run once on this instance, so a second call throws.
        assertThrows(IllegalStateException.class, first::onCreate);

        // Robolectric builds an Application per test, so the single-instance check lets a second
        // instance through here.
        assertTrue(ClientApplication.sInstanceAlreadyCreated);
        // With the config cleared, the new instance sets up a LiteAppConfig again.
        QuickActionHandler.sConfig = null;
        ClientApplication second = new ClientApplication(app());
        assertSame(second, ClientApplication.sInstance);
        assertTrue(QuickActionHandler.sConfig instanceof LiteAppConfig);
    }

    @Test
    public void finalBackgroundDetectionRechecksAForegroundResultAndReportsItOnlyIfItHolds() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Two seconds of looper time run the work queued at start-up, so the logs cleared next
        // hold only this test's reports.
        looper.idleFor(Duration.ofSeconds(2));
        ShadowLog.clear();
        // Sets this config key to 1 before the detection calls below.
        config().edit().putInt("4424", 1).commit();
        boolean launched = StartupInitializer.sForegroundLaunch;
        // Pretends the launch was not in the foreground. The saved value is restored in finally.
        StartupInitializer.sForegroundLaunch = false;
        try {
            // Cached when called but foreground at the recheck one second later: nothing is
            // reported.
            importance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
            ClientApplication.performOnFinalBackgroundDetection();
            importance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
            looper.idleFor(Duration.ofSeconds(1));
            assertEquals(List.of(), detectionReports());

            // Foreground when called but cached at the recheck: still nothing.
            ClientApplication.performOnFinalBackgroundDetection();
            importance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
            looper.idleFor(Duration.ofSeconds(1));
            assertEquals(List.of(), detectionReports());

            importance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
            // Foreground at both the call and the recheck: the report comes after exactly 1000 ms,
            // with none at 999.
            ClientApplication.performOnFinalBackgroundDetection();
            looper.idleFor(Duration.ofMillis(999));
            assertEquals(List.of(), detectionReports());
            looper.idleFor(Duration.ofMillis(1));
            String report = detectionReports().get(0);
            assertTrue(report, report.startsWith("Wrong background detection result. "));
            assertTrue(report, report.contains(" PROCESS_IMPORTANCE: foreground (action: importance 100)"));

            ((ShadowContextImpl) Shadow.extract(app().getBaseContext())).removeSystemService(Context.ACTIVITY_SERVICE);
            // With no activity service, the report is made at once, with no recheck.
            ClientApplication.performOnFinalBackgroundDetection();
            assertEquals("No activity manager to read the process importance from", detectionReports().get(1));
        } finally {
            StartupInitializer.sForegroundLaunch = launched;
        }
    }

    private static void importance(int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // The fake process list holds only this process, so the app reads the importance set here.
        info.pid = Process.myPid();
        info.importance = importance;
        shadowOf(app().getSystemService(ActivityManager.class)).setProcesses(List.of(info));
    }

    /** The messages of the errors reported under the detection's id. */
    private static List<String> detectionReports() {
        // The report's text is the message of the throwable logged with it.
        return ShadowLog.getLogsForTag("SoftError").stream().filter(log -> log.msg.equals(" (1260)"))
                .map(log -> log.throwable.getMessage()).collect(Collectors.toList());
    }
}
