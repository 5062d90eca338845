/*
 * Robolectric tests for the native call path. They cover notification actions passed on to
 * RtcService, the foreground notification and wake locks of RtcService, and missed-call
 * notifications. They also cover NativeRtcCallActivity waiting for its module to load and passing
 * its lifecycle to a CallScreen, and RTCActivity asking for the overlay permission. Module loading
 * goes through BackgroundTaskRunner: holdLoading blocks it and drain waits it out, so tests can
 * check state before and after a load. tearDown restores every static the tests set.
 */
package com.facebook.lite.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import X.AppStateFlags;
import X.BackgroundTaskRunner;
import X.CallScreen;
import X.CallScreenFactory;
import X.ContactInfo;
import X.IncomingCall;
import X.MissedCallInfo;
import X.RtcActivityDelegate;
import X.WebCallSession;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;

import com.facebook.lite.FreshProcess;
import com.facebook.lite.nativeRtc.NativeRtcCallActivity;
import com.facebook.lite.nativeRtc.receiver.NotificationActionActivity;
import com.facebook.lite.rtc.impl.service.RtcService;
import com.facebook.lite.webviewrtc.RTCService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

/** Native calls: RtcService and its notification actions, the native call screen, the call window's start. */
@RunWith(RobolectricTestRunner.class)
public class NativeCallsTest {
    /**
     * Action used by the notification buttons. A receiver passes it to RtcService with its extras;
     * another action in the same package starts nothing.
     */
    private static final String ACTION = "com.facebook.lite.rtc.NotificationAction";

    @After
    public void tearDown() {
        // Tests set these statics directly, and they outlive the test instance, so each is put
        // back before the process-wide reset.
        AppStateFlags.inForeground.set(false);
        CallScreenFactory.provider = null;
        NativeRtcCallActivity.callStarted = false;
        WebCallSession.end();
        RtcActivityDelegate.currentInstance = new WeakReference<>(null);
        FreshProcess.reset();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what the background runner holds (module loads), then what they handed to the main thread. */
    private static void drain() throws InterruptedException {
        // The latch is counted down by a task queued behind whatever the runner already holds.
        // When the runner works in order, earlier tasks such as module loads are done by then. The
        // 10-second limit fails the test instead of hanging it.
        CountDownLatch done = new CountDownLatch(1);
        BackgroundTaskRunner.INSTANCE.post(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Keeps module loads waiting until the latch is counted down. */
    private static CountDownLatch holdLoading() {
        CountDownLatch loading = new CountDownLatch(1);
        // This task occupies the runner, so anything posted after it, such as a module load, waits
        // until the test counts the latch down. The timeout stops a missed countdown from blocking
        // the runner for good.
        BackgroundTaskRunner.INSTANCE.post(() -> {
            try {
                loading.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set, since a Runnable cannot throw the checked
                // exception.
                Thread.currentThread().interrupt();
            }
        });
        return loading;
    }

    private static String title(Notification notification) {
        // Throws NullPointerException when the notification or its title is missing, which fails
        // the calling test.
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void notificationActionsReachRtcServiceWithTheirExtras() {
        // code and call-token must reach the started RtcService unchanged.
        app().sendBroadcast(new Intent(ACTION).setPackage(app().getPackageName()).putExtra("code", 2)
                .putExtra("call-token", 4));
        app().sendBroadcast(new Intent("com.facebook.lite.rtc.Other").setPackage(app().getPackageName())
                .putExtra("code", 2));
        shadowOf(Looper.getMainLooper()).idle();
        Intent decline = shadowOf(app()).getNextStartedService();
        assertEquals(RtcService.class.getName(), decline.getComponent().getClassName());
        assertEquals(2, decline.getIntExtra("code", -1));
        assertEquals(4, decline.getIntExtra("call-token", -1));
        // getNextStartedService removes what it returns, so null here shows the other action
        // started nothing.
        assertNull(shadowOf(app()).getNextStartedService());

        Intent tap = new Intent(app(), NotificationActionActivity.class).putExtra("code", 1)
                .putExtra("peer-name", "Ann");
        // Creating the activity for a tap starts RtcService with the tapped code and peer name,
        // and the activity is already finishing after create.
        assertTrue(Robolectric.buildActivity(NotificationActionActivity.class, tap).create().get().isFinishing());
        Intent accept = shadowOf(app()).getNextStartedService();
        assertEquals(RtcService.class.getName(), accept.getComponent().getClassName());
        assertEquals(1, accept.getIntExtra("code", -1));
        assertEquals("Ann", accept.getStringExtra("peer-name"));
    }

    @Test
    public void rtcServiceShowsAStartedCallInTheForegroundOnceAndStopsWhenItEnds() throws Exception {
        AppStateFlags.inForeground.set(true);
        // Being in the foreground and holding both microphone permissions is what lets RtcService
        // go to the foreground; the next test removes each in turn.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.FOREGROUND_SERVICE_MICROPHONE);
        // startCall holds a static wake lock before the service exists. It returns the token that
        // the queued start intent carries, with code 1.
        int token = RtcService.startCall(app(), new Intent("peer"), "Ann", true, false);
        assertTrue(RtcService.wakeLock.isHeld());
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(token, start.getIntExtra("call-token", -1));
        assertEquals(1, start.getIntExtra("code", -1));

        ServiceController<RtcService> controller = Robolectric.buildService(RtcService.class, start).create();
        RtcService service = controller.get();
        // Creating the service hands the wake lock over: the static lock is released and the
        // service's own lock is held.
        assertFalse(RtcService.wakeLock.isHeld());
        assertTrue(service.serviceWakeLock.isHeld());
        controller.startCommand(0, 1);
        drain();
        // The foreground notification appears only after both the background runner and the
        // service's own looper have run.
        shadowOf(service.looper).idle();
        // The same id 99 is where the incoming-call notification is read in the next test.
        assertEquals(99, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(128, service.getForegroundServiceType());
        assertEquals("Ann", title(shadowOf(service).getLastForegroundNotification()));

        // A second start for the same call with another peer name does not replace the
        // notification; it still reads Ann.
        controller.withIntent(new Intent(start).putExtra("peer-name", "Bob")).startCommand(0, 2);
        shadowOf(service.looper).idle();
        assertEquals("Ann", title(shadowOf(service).getLastForegroundNotification()));

        // Code 2 ends the call. The service leaves the foreground and stops itself with start id
        // 3, the id of this command; destroying it then releases its wake lock.
        controller.withIntent(new Intent(app(), RtcService.class).putExtra("code", 2)).startCommand(0, 3);
        shadowOf(service.looper).idle();
        assertTrue(shadowOf(service).isForegroundStopped());
        assertEquals(3, shadowOf(service).getStopSelfResultId());
        controller.destroy();
        assertFalse(service.serviceWakeLock.isHeld());
    }

    @Test
    public void rtcServiceStaysInTheBackgroundUnlessTheAppIsInFrontWithMicrophoneRights() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.FOREGROUND_SERVICE_MICROPHONE);
        Intent start = new Intent(app(), RtcService.class).putExtra("code", 1).putExtra("call-token", 70)
                .putExtra("peer-name", "Ann");
        ServiceController<RtcService> controller =
                Robolectric.buildService(RtcService.class, start).create().startCommand(0, 1);
        drain();
        shadowOf(controller.get().looper).idle();
        // With the app not in the foreground, the service does not go to the foreground even with
        // both permissions granted.
        assertNull(shadowOf(controller.get()).getLastForegroundNotification());

        AppStateFlags.inForeground.set(true);
        // In the foreground but without RECORD_AUDIO, the service still stays in the background. A
        // new call token, 71, is sent with this command.
        shadowOf(app()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        controller.withIntent(new Intent(start).putExtra("call-token", 71)).startCommand(0, 2);
        shadowOf(controller.get().looper).idle();
        assertNull(shadowOf(controller.get()).getLastForegroundNotification());
        controller.destroy();

        // A null peer name gives a call with no name. The notification under id 99 is then titled
        // Private number.
        IncomingCall call = RtcService.startIncomingCall(app(), new Intent("peer"), null, true);
        assertNull(call.peerName);
        assertTrue(call.isVideoCall);
        NotificationManager manager = app().getSystemService(NotificationManager.class);
        assertEquals("Private number", title(shadowOf(manager).getNotification(99)));
    }

    @Test
    public void missedCallIsPostedUnderItsCallIdOnlyWithTheCallersName() {
        NotificationManager manager = app().getSystemService(NotificationManager.class);
        // A contact with no name posts nothing at all.
        RtcService.showMissedCallNotification(app(), new ContactInfo(null, null), new MissedCallInfo("c1", "t"), false);
        assertEquals(0, shadowOf(manager).size());

        RtcService.showMissedCallNotification(app(), new ContactInfo("Ann", null), new MissedCallInfo("c1", "t"), false);
        // The notification is posted under tag t with the hash of the call id c1 as its id, and it
        // carries FLAG_AUTO_CANCEL.
        Notification missed = shadowOf(manager).getNotification("t", "c1".hashCode());
        assertEquals("Ann", title(missed));
        assertTrue((missed.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }

    /** A call screen that notes what the activity tells it. */
    static final class Screen implements CallScreen {
        /**
         * Callbacks in arrival order. The tests compare the whole list, so an extra or reordered
         * callback fails them.
         */
        final List<String> calls = new ArrayList<>();
        public void applyZeroFreeMode() { calls.add("zeroFreeMode"); }
        public void onAttached() { calls.add("attached"); }
        public void onStart() { calls.add("start"); }
        public void onPause() { calls.add("pause"); }
        public void onStop() { calls.add("stop"); }
        public void onDestroy() { calls.add("destroy"); }
        public void onConfigurationChanged(Configuration configuration) { calls.add("configuration"); }
        public void onPictureInPictureModeChanged(boolean inPictureInPicture) { calls.add("pip"); }
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }
        public boolean canEnterPictureInPicture() { return false; }
        public void enterPictureInPicture() { }
    }

    @Test
    public void nativeCallOpensItsScreenOnceTheModuleHasLoadedAndEndsItWithTheActivity() throws Exception {
        Screen screen = new Screen();
        // Any activity asking the factory gets this recording screen.
        CallScreenFactory.provider = activity -> screen;
        CountDownLatch loading = holdLoading();
        NativeRtcCallActivity.startCall(app(), "7", "Ann", 1, true, false);
        // While loading is held, the first startCall marks a call as started and the second, for
        // Bob, does not queue another activity.
        NativeRtcCallActivity.startCall(app(), "8", "Bob", 1, true, false);
        assertTrue(NativeRtcCallActivity.callStarted);
        loading.countDown();
        drain();
        // After the load the flag is cleared, and exactly one activity start exists, carrying the
        // first call's uid, name and initiated_locally.
        assertFalse(NativeRtcCallActivity.callStarted);
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(NativeRtcCallActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("peer_uid"));
        assertEquals("Ann", open.getStringExtra("display_name"));
        assertTrue(open.getBooleanExtra("initiated_locally", false));
        assertNull(shadowOf(app()).getNextStartedActivity());

        ActivityController<NativeRtcCallActivity> call =
                Robolectric.buildActivity(NativeRtcCallActivity.class, open).setup();
        drain();
        // After setup and a drain the screen has been attached and started. pause, stop and
        // destroy then reach it one for one.
        assertEquals(List.of("attached", "start"), screen.calls);
        call.pause().stop().destroy();
        assertEquals(List.of("attached", "start", "pause", "stop", "destroy"), screen.calls);
    }

    @Test
    public void nativeCallIsNotStartedDuringACallAndItsActivityClosesWithoutTheModule() throws Exception {
        // With the audio mode in a call, startCall leaves callStarted false.
        app().getSystemService(AudioManager.class).setMode(AudioManager.MODE_IN_CALL);
        NativeRtcCallActivity.startCall(app(), "7", "Ann", 1, false, true);
        assertFalse(NativeRtcCallActivity.callStarted);
        app().getSystemService(AudioManager.class).setMode(AudioManager.MODE_NORMAL);

        Screen screen = new Screen();
        CallScreenFactory.provider = activity -> screen;
        CountDownLatch loading = holdLoading();
        // The activity is paused and stopped while its module load is held, so once loading ends
        // the screen is attached but never started.
        Robolectric.buildActivity(NativeRtcCallActivity.class).setup().pause().stop();
        loading.countDown();
        drain();
        assertEquals(List.of("attached"), screen.calls);

        CallScreenFactory.provider = null;
        NativeRtcCallActivity orphan = Robolectric.buildActivity(NativeRtcCallActivity.class).setup().get();
        drain();
        // With no provider set, the activity finishes itself once the load has run.
        assertTrue(orphan.isFinishing());
    }

    @Test
    public void callWindowAsksToDrawOverAppsAndWhenRefusedClosesOnlyUnderTheFlag() {
        ActivityController<RTCActivity> first = Robolectric.buildActivity(RTCActivity.class).setup();
        ShadowActivity.IntentForResult ask = shadowOf(first.get()).getNextStartedActivityForResult();
        assertEquals(232, ask.requestCode);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        // On setup RTCActivity asks for the overlay settings screen with request code 232. A
        // refusal alone does not close it, and RTCService has been started.
        shadowOf(first.get()).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertFalse(first.get().isFinishing());
        Intent bound = shadowOf(app()).getNextStartedService();
        assertEquals(RTCService.class.getName(), bound.getComponent().getClassName());
        first.pause().stop().destroy();

        // With experiment key 2152 set, the same refusal makes the window finish, and no
        // RTCService start is queued.
        app().getSharedPreferences("experiment_config", Context.MODE_PRIVATE).edit().putBoolean("2152", true).commit();
        ActivityController<RTCActivity> second = Robolectric.buildActivity(RTCActivity.class).setup();
        ShadowActivity.IntentForResult again = shadowOf(second.get()).getNextStartedActivityForResult();
        shadowOf(second.get()).receiveResult(again.intent, Activity.RESULT_CANCELED, null);
        assertTrue(second.get().isFinishing());
        assertNull(shadowOf(app()).getNextStartedService());
    }
}
