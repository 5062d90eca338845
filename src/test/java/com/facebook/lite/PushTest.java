/*
 * Drives push delivery end to end under Robolectric: FBNS intents carry the RECEIVE action, and
 * depending on the target SDK the tests expect a scheduled job, a started FbnsForegroundService or
 * a wake-locked FbnsIntentService, each ending in a tray notification read back by title(). The
 * helpers share the Robolectric application: idle() drains the main looper, await() polls for work
 * that finishes later, and acks() and prefs() read what the code under test leaves behind. Other
 * tests cover GCM, token refresh, the keep-warm and network receivers, and the Fizz preload check.
 */
package com.facebook.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import X.AnalyticsEvent;
import X.LoggingController;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.PowerManager;

import com.facebook.lite.notification.messaging.ArmadilloNotificationForegroundService;
import com.google.firebase.messaging.RemoteMessage;

import internal.FizzSupport;
import internal.ForegroundServiceBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

/** Push arriving by FBNS and GCM, the foreground services and the receivers around them. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Action of every FBNS delivery sent here; the callback receiver is expected to ignore an
     * intent sent to it explicitly without this action.
     */
    private static final String RECEIVE = "com.facebook.rti.fbns.intent.RECEIVE";

    /**
     * JUnit runs this after every test, failing ones included, so FreshProcess.reset runs before
     * the next test starts.
     */
    @After
    public void tearDown() {
        FreshProcess.reset();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the tasks queued on the paused main looper, where broadcasts are delivered; until then
     * a sendBroadcast call has reached no receiver.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the condition, then idles and sleeps 10 ms, repeating until it holds; after 500
     * failed rounds, about five seconds of sleep, it throws.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("Timed out");
            }
            idle();
            Thread.sleep(10);
        }
    }

    /**
     * Uses commit, so the flag is written before the code under test reads it.
     */
    static void flag(String prefs, String id, boolean on) {
        app().getSharedPreferences(prefs, 0).edit().putBoolean(id, on).commit();
    }

    static String json(String tag, String title) throws Exception {
        return new JSONObject().put("tag", tag).put("title", title).put("message", "m").put("type", "comment")
                .toString();
    }

    /**
     * Returns the title of the notification posted with this tag and id 0, or null when there is
     * none, which tests use both to wait for and to rule out delivery.
     */
    static String title(String tag) {
        Notification n = shadowOf(app().getSystemService(NotificationManager.class)).getNotification(tag, 0);
        return n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    /**
     * A message delivery: scoped to this package, with the payload, the sender package that gets
     * the ack, and the notification id echoed in it.
     */
    static Intent push(String tag) throws Exception {
        return new Intent(RECEIVE).setPackage(app().getPackageName()).putExtra("data", json(tag, "Hello " + tag))
                .putExtra("extra_notification_sender", "com.example.push").putExtra("extra_notification_id", tag)
                .putExtra("receive_type", "message");
    }

    @Test
    public void fbnsPushGoesThroughTheCallbackReceiverAndTheIntentServiceToTheTrayAndIsAcked() throws Exception {
        // The job id j1 is expected back unchanged in the ack.
        flag("experiment_config", "4611697774289747968", true);
        app().sendBroadcast(push("p1").putExtra("job_id", "j1"));
        idle();
        await(() -> title("p1") != null);
        assertEquals("Hello p1", title("p1"));
        // The ack goes to the sender package with the same notification id, the completed flag and
        // the job id, and the receive time is stored.
        assertEquals(1, acks().size());
        Intent ack = acks().get(0);
        assertEquals("com.example.push", ack.getPackage());
        assertEquals("p1", ack.getStringExtra("extra_notification_id"));
        assertTrue(ack.getBooleanExtra("extra_processor_completed", false));
        assertEquals("j1", ack.getStringExtra("job_id"));
        assertTrue(prefs().getLong("push_fcm_received_timestamp", 0) > 0);
    }

    @Test
    public void registrationResultsKeepOrClearTheFbnsToken() throws Exception {
        flag("experiment_config", "4611697774289747968", true);
        // A registered result stores data as fbns_token; the same intent, switched to reg_error by
        // putExtra, must remove the key, not just empty it.
        Intent result = new Intent(RECEIVE).setPackage(app().getPackageName()).putExtra("receive_type", "registered")
                .putExtra("data", "tok");
        app().sendBroadcast(result);
        await(() -> "tok".equals(prefs().getString("fbns_token", null)));
        app().sendBroadcast(result.putExtra("receive_type", "reg_error"));
        await(() -> !prefs().contains("fbns_token"));
    }

    @Test
    public void anEncryptedMessageStartsTheServiceThatChecksForNewMessages() throws Exception {
        // An ENCRYPTED payload makes processIntent start ArmadilloNotificationForegroundService;
        // once the test runs it, it must be in the foreground with the checking notice, and the
        // tray holds the Secret notification.
        Intent push = push("e1").putExtra("data", new JSONObject(json("e1", "Secret")).put("encryption_type",
                "ENCRYPTED").toString());
        new FbnsIntentService("FbnsIntentService", app()).processIntent(push);
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(ArmadilloNotificationForegroundService.class.getName(), started.getComponent().getClassName());
        ArmadilloNotificationForegroundService service = Robolectric
                .buildService(ArmadilloNotificationForegroundService.class, started).create().startCommand(0, 1).get();
        assertEquals("Checking for new messages", shadowOf(service).getLastForegroundNotification().extras
                .getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Secret", title("e1"));
    }

    @Test
    public void onTarget31AndUpThePushBecomesAJob() throws Exception {
        // With the target left as it is, the broadcast becomes a job for internal.PushJobService
        // with the payload copied unchanged and a job id, and nothing reaches the tray yet.
        app().sendBroadcast(push("p2"));
        idle();
        JobInfo job = app().getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals("internal.PushJobService", job.getService().getClassName());
        assertEquals(json("p2", "Hello p2"), job.getExtras().getString("data"));
        assertNotNull(job.getExtras().getString("job_id"));
        assertNull(title("p2"));
    }

    @Test
    public void onTargets26To30TheForegroundServiceStartsPostsItsNotificationAndHandlesThePush() throws Exception {
        // Target 30 starts FbnsForegroundService instead, which the test then builds from the
        // started intent.
        app().getApplicationInfo().targetSdkVersion = 30;
        app().sendBroadcast(push("p3"));
        idle();
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(FbnsForegroundService.class.getName(), started.getComponent().getClassName());
        ServiceController<FbnsForegroundService> service =
                Robolectric.buildService(FbnsForegroundService.class, started).create().startCommand(0, 1);
        // It must go foreground with id 20014 on channel other before the push is handled.
        assertEquals(20014, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals("other", shadowOf(service.get()).getLastForegroundNotification().getChannelId());
        // The push is handled on the service's own looper, read from mServiceLooper by reflection;
        // only once it is drained is the notification shown and foreground stopped.
        shadowOf((Looper) ReflectionHelpers.getField(service.get(), "mServiceLooper")).idle();
        assertEquals("Hello p3", title("p3"));
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    @Test
    public void belowTarget26TheIntentServiceRunsUnderAWakeLockUntilItHasHandledThePush() throws Exception {
        // A broadcast straight to the callback receiver with no action must start nothing; the
        // next one, with the action, starts FbnsIntentService.
        app().getApplicationInfo().targetSdkVersion = 25;
        app().sendBroadcast(new Intent(push("p4")).setAction(null)
                .setClass(app(), FbnsIntentService$CallbackReceiver.class));
        idle();
        assertNull(shadowOf(app()).getNextStartedService());

        app().sendBroadcast(push("p4"));
        idle();
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(FbnsIntentService.class.getName(), started.getComponent().getClassName());
        // The start intent carries a positive wake-lock id, and the newest wake lock stays held
        // until the service has handled the push, then is released.
        assertTrue(started.getIntExtra("androidx.contentpager.content.wakelockid", 0) > 0);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        ServiceController<FbnsIntentService> service =
                Robolectric.buildService(FbnsIntentService.class, started).create().startCommand(0, 1);
        shadowOf((Looper) ReflectionHelpers.getField(service.get(), "mServiceLooper")).idle();
        assertEquals("Hello p4", title("p4"));
        assertFalse(lock.isHeld());
    }

    /**
     * Gathers every ack broadcast recorded since the test began, so counts include acks from
     * earlier calls in the same test.
     */
    private static List<Intent> acks() {
        List<Intent> acks = new ArrayList<>();
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
            if ("com.facebook.rti.intent.ACTION_NOTIFICATION_ACK".equals(sent.getAction())) {
                acks.add(sent);
            }
        }
        return acks;
    }

    @Test
    public void theIntentServiceAcksOnlyWithSenderAndIdAndStoresTheTimeUnlessConfigured() throws Exception {
        FbnsIntentService service = new FbnsIntentService("FbnsIntentService", app());
        Intent noSender = push("q1");
        // Neither a missing sender nor an empty id gets an ack, yet q2 is still shown and the time
        // stored.
        noSender.removeExtra("extra_notification_sender");
        service.processIntent(noSender);
        service.processIntent(push("q2").putExtra("extra_notification_id", ""));
        assertEquals(0, acks().size());
        assertEquals("Hello q2", title("q2"));
        assertTrue(prefs().getLong("push_fcm_received_timestamp", 0) > 0);

        // After the package preferences are cleared, lite_config 3065 lets q3 be acked but stops
        // the time being written; the count of 1 is q3's alone.
        prefs().edit().clear().commit();
        flag("lite_config", "3065", true);
        service.processIntent(push("q3"));
        assertEquals(1, acks().size());
        assertEquals(0, prefs().getLong("push_fcm_received_timestamp", 0));
    }

    /**
     * The package-named preference file holding tokens, receive times and offline state.
     */
    private static SharedPreferences prefs() {
        return app().getSharedPreferences(app().getPackageName(), 0);
    }

    @Test
    public void gcmPushIsShownAndTimedOnlyWhenItCarriesANotification() throws Exception {
        // A GCM message with no notification key stores no time; one with it is shown and sets
        // push_received_timestamp, a key apart from the FBNS one.
        GcmListenerService service = Robolectric.buildService(GcmListenerService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@gcm").addData("other", "x").build());
        assertEquals(0, prefs().getLong("push_received_timestamp", 0));
        service.onMessageReceived(new RemoteMessage.Builder("app@gcm").addData("notification", json("g1", "Gcm"))
                .build());
        assertEquals("Gcm", title("g1"));
        assertTrue(prefs().getLong("push_received_timestamp", 0) > 0);
    }

    /**
     * Starts the token refresh service and waits until it stops itself.
     */
    private static void refreshToken() throws Exception {
        ServiceController<GcmInstanceIDListenerService> service =
                Robolectric.buildService(GcmInstanceIDListenerService.class).create().startCommand(0, 1);
        await(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void tokenRefreshDropsTheStoredTokenOnlyUnderItsSwitchAndThenStops() throws Exception {
        // Without lite_config 1085 a refresh keeps the stored token; with it the token is removed.
        prefs().edit().putString("gcm_registration_token", "old").commit();
        refreshToken();
        assertEquals("old", prefs().getString("gcm_registration_token", null));
        flag("lite_config", "1085", true);
        refreshToken();
        assertNull(prefs().getString("gcm_registration_token", null));
    }

    @Test
    public void foregroundServiceIsNotStickyAndBindsToItself() {
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class).create();
        assertEquals(Service.START_NOT_STICKY, service.get().onStartCommand(new Intent(), 0, 1));
        assertSame(service.get(), ((ForegroundServiceBinder) service.get().onBind(new Intent())).service);
    }

    @Test
    public void keepWarmHoldsEachBroadcastForItsRoundAndANewOneEndsTheLast() throws Exception {
        // Each broadcast holds its pending result for EXTRA_SEC_PER_ROUND seconds; the receiver is
        // found among the registered ones, the last match winning.
        Intent warm = new Intent(app(), KeepWarmReceiver.class).putExtra("EXTRA_SEC_PER_ROUND", 1);
        app().sendBroadcast(warm);
        idle();
        KeepWarmReceiver receiver = null;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app()).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof KeepWarmReceiver) {
                receiver = (KeepWarmReceiver) wrapper.broadcastReceiver;
            }
        }
        BroadcastReceiver.PendingResult first = receiver.pendingResult;
        // While the first 1-second round is open, a second broadcast with a 0-second round must
        // end it at once, then end its own and clear pendingResult.
        assertFalse(shadowOf(first).getFuture().isDone());
        app().sendBroadcast(warm.putExtra("EXTRA_SEC_PER_ROUND", 0));
        idle();
        assertTrue(shadowOf(first).getFuture().isDone());
        BroadcastReceiver.PendingResult second = receiver.pendingResult;
        await(() -> shadowOf(second).getFuture().isDone());
        assertNull(receiver.pendingResult);
    }

    /**
     * hours is boxed to a Long, so only a Long offline_duration_h with that value counts.
     */
    private static int offlineEvents(long hours) {
        int count = 0;
        for (AnalyticsEvent event : LoggingController.eventStore.load().events) {
            if (event.name.equals("fblite_offline_network") && event.params.get("offline_duration_h").equals(hours)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sends a Wi-Fi NetworkInfo in the given state and drains the looper so the receiver has run.
     */
    private static void networkChanged(NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", info));
        idle();
    }

    @Test
    public void networkReceiverEndsTheConnectionBackOptInAndLogsOfflineSpansOver18Hours() {
        flag("lite_config", "2616", true);
        flag("lite_config", "1063", true);
        prefs().edit().putBoolean("notify_connection_is_back", true).commit();
        app().registerReceiver(new AppController$NetworkStateBroadcastReceiver(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // A disconnect keeps the opt-in; a connect stores it as false, as the true default shows.
        networkChanged(NetworkInfo.State.DISCONNECTED);
        assertTrue(prefs().getBoolean("notify_connection_is_back", false));
        networkChanged(NetworkInfo.State.CONNECTED);
        assertFalse(prefs().getBoolean("notify_connection_is_back", true));
        assertEquals(-1, prefs().getLong("last_offline_time", -1));

        ShadowConnectivityManager network = shadowOf(app().getSystemService(ConnectivityManager.class));
        // With no active network the first disconnect records the time and a second keeps that
        // first time.
        network.setActiveNetworkInfo(null);
        long before = System.currentTimeMillis();
        networkChanged(NetworkInfo.State.DISCONNECTED);
        long since = prefs().getLong("last_offline_time", -1);
        assertTrue(since >= before);
        networkChanged(NetworkInfo.State.DISCONNECTED);
        assertEquals(since, prefs().getLong("last_offline_time", -1));

        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        // (19 * 60 - 1) minutes is 18 h 59 min, 68,340,000 ms; reconnecting logs no event with
        // duration 18 and stores -1, which the default of 0 shows was written.
        prefs().edit().putLong("last_offline_time", System.currentTimeMillis() - (19 * 60 - 1) * 60_000L).commit();
        networkChanged(NetworkInfo.State.CONNECTED);
        assertEquals(-1, prefs().getLong("last_offline_time", 0));
        assertEquals(0, offlineEvents(18));
        // Exactly 19 hours, 68,400,000 ms, logs one event with duration 19.
        prefs().edit().putLong("last_offline_time", System.currentTimeMillis() - 19 * 3_600_000L).commit();
        networkChanged(NetworkInfo.State.CONNECTED);
        assertEquals(1, offlineEvents(19));
    }

    @Test
    public void fizzPreloadReportsAMissingSocketClassOnlyWhenFizzIsThere() {
        int reports = ShadowLog.getLogsForTag("SoftError").size();
        FizzPreloader.preload();
        assertEquals(reports, ShadowLog.getLogsForTag("SoftError").size());
        // With enabled unset preload files no SoftError; set to true it reports, and finally puts
        // back null for later tests.
        ReflectionHelpers.setStaticField(FizzSupport.class, "enabled", true);
        try {
            FizzPreloader.preload();
        } finally {
            ReflectionHelpers.setStaticField(FizzSupport.class, "enabled", null);
        }
        String report = ShadowLog.getLogsForTag("SoftError").get(reports).msg;
        assertTrue(report, report.contains("ClassNotFoundException") && report.endsWith("(650)"));
    }
}
