/*
 * Runs KotlinInappFbnsService under Robolectric and drives it through onStartCommand and onBind
 * with intents built the way another app would send them. from() attaches an immutable
 * PendingIntent whose creator package is the claimed sender. The service's answers then depend on
 * that sender, and the UidSignatures shadow makes signature checks pass only for equal uids.
 * start() idles the main looper after each command so posted work and broadcasts land before the
 * asserts. tearDown destroys the service and resets FreshProcess between tests, since the running
 * flag and gateway client are read from FbnsServiceDelegateV2.Companion.
 */
package com.facebook.rti.pushv2.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import X.PushRegistration;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;

import com.facebook.lite.FreshProcess;
import com.facebook.push.fbns.dgw.KotlinInappFbnsService;
import com.facebook.push.fbns.ipc.FbnsAIDLResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowBinder;

/** The in-app push service: its start checks, token registration, gateway client and binder. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FbnsServiceDelegateV2Test.UidSignatures.class)
public class FbnsServiceDelegateV2Test {
    private static final String REGISTER = "com.facebook.rti.fbns.intent.REGISTER";

    /** Apps of two uids share a signature only when they are the same app, as on a device. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class UidSignatures extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected int checkSignatures(int uid1, int uid2) {
            // Replacing Robolectric's default answer makes the binder test's fake calling uid fail
            // the signature check.
            return uid1 == uid2 ? PackageManager.SIGNATURE_MATCH : PackageManager.SIGNATURE_NO_MATCH;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final String own = app.getPackageName();
    private ServiceController<KotlinInappFbnsService> service;

    @Before
    public void setUp() {
        service = Robolectric.buildService(KotlinInappFbnsService.class).create();
    }

    @After
    public void tearDown() {
        service.destroy();
        FreshProcess.reset();
    }

    private Intent from(String sender, String action) {
        // setCreatorPackage sets the package the PendingIntent reports as its creator. The
        // pkg_name and appid extras name the app being registered.
        PendingIntent auth = PendingIntent.getBroadcast(app, 0, new Intent(sender), PendingIntent.FLAG_IMMUTABLE);
        shadowOf(auth).setCreatorPackage(sender);
        return new Intent(action).putExtra("auth", auth).putExtra("pkg_name", own).putExtra("appid", "567");
    }

    private int start(Intent intent) {
        int result = service.get().onStartCommand(intent, 0, 1);
        // onStartCommand may post to the main thread, so the looper is drained before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    private List<Intent> sent(String action) {
        List<Intent> found = new ArrayList<>();
        // Scans every broadcast the app has sent so far and keeps those with the given action, in
        // order.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                found.add(intent);
            }
        }
        return found;
    }

    private static boolean running() {
        return FbnsServiceDelegateV2.Companion.getRunning().get();
    }

    private ShadowAlarmManager.ScheduledAlarm retryAlarm(long delayMs) {
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        // Checks the earliest pending alarm is an elapsed-realtime wakeup due exactly delayMs from
        // now. The exact equality needs the clock to stay still between scheduling and this check.
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
        assertEquals(SystemClock.elapsedRealtime() + delayMs, alarm.triggerAtTime);
        return alarm;
    }

    @Test
    public void pushRegistrationStartsTheGatewayClientWhichFindsNoGatewaySoTheTokenIsRetriedWithBackoff()
            throws InterruptedException {
        // register only asks for the service to start, so the started intent is fetched and passed
        // to onStartCommand by hand.
        PushRegistration.register(app);
        Intent register = shadowOf(app).getNextStartedService();
        assertEquals(KotlinInappFbnsService.class.getName(), register.getComponent().getClassName());
        assertEquals(Service.START_STICKY, start(register));
        assertTrue(running());
        assertNotNull(FbnsServiceDelegateV2.Companion.getDgwClient());
        assertEquals(1, sent("com.facebook.rti.intent.ACTION_FBNS_STARTED").size());
        SharedPreferences gateway = app.getSharedPreferences("rti.fbns.gateway", 0);
        // The gateway client works off the main thread, so the test polls its preferences every 10
        // ms until they record no_endpoint. It fails after 500 tries, roughly 5 seconds.
        for (int i = 0; !"no_endpoint".equals(gateway.getString("state", null)); i++) {
            assertTrue(i < 500);
            Thread.sleep(10);
        }

        // Finding no gateway schedules a REGISTER_RETRY alarm 10,000 ms out carrying the original
        // appid. Handling that retry schedules the next at 20,000 ms, so the delay doubles.
        Intent retry = shadowOf(retryAlarm(10_000).operation).getSavedIntent();
        assertEquals("com.facebook.rti.fbns.intent.REGISTER_RETRY", retry.getAction());
        assertEquals(register.getStringExtra("appid"), retry.getStringExtra("appid"));
        start(retry);
        retryAlarm(20_000);

        // Orca.STOP sent by the app itself clears the running flag and gateway client, broadcasts
        // ACTION_FBNS_STOPPED once and makes the service stop itself.
        start(from(own, "Orca.STOP"));
        assertFalse(running());
        assertNull(FbnsServiceDelegateV2.Companion.getDgwClient());
        assertEquals(1, sent("com.facebook.rti.intent.ACTION_FBNS_STOPPED").size());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    private void registered(long timestamp, long firstInstallTime) {
        // Stores a registration JSON for the app under its package name and sets the app's first
        // install time, so a test can place the registration before or after the install.
        app.getSharedPreferences("rti.fbns.registrations", 0).edit().putString(own, "{\"pkg_name\":\"" + own
                + "\",\"appid\":\"567\",\"token\":\"tok\",\"timestamp\":" + timestamp + "}").commit();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(own).firstInstallTime = firstInstallTime;
    }

    @Test
    public void aStoredRegistrationIsBroadcastToTheAppUntilTheAppIsReinstalled() {
        // Timestamp 3000 is later than install time 2000, so the stored token "tok" is sent
        // straight back to the app as a "registered" RECEIVE broadcast.
        registered(3000, 2000);
        start(from(own, REGISTER));
        Intent answer = sent("com.facebook.rti.fbns.intent.RECEIVE").get(0);
        assertEquals(own, answer.getPackage());
        assertEquals("registered", answer.getStringExtra("receive_type"));
        assertEquals("tok", answer.getStringExtra("data"));

        // Install time 4000 now follows timestamp 3000, so the registration counts as older than
        // the install: START stops the service and deletes the stored entry.
        registered(3000, 4000);
        start(from(own, "Orca.START"));
        assertFalse(running());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertNull(app.getSharedPreferences("rti.fbns.registrations", 0).getString(own, null));
    }

    private static Bundle call(IBinder binder, int operation) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Builds the call by hand: the interface token, 1 to mark that an argument follows, then
        // the Bundle carrying the operation. Transaction code 1 selects the method.
        data.writeInterfaceToken("com.facebook.push.fbns.ipc.IFbnsAIDLService");
        data.writeInt(1);
        Bundle args = new Bundle();
        args.putInt("operation", operation);
        data.writeBundle(args);
        binder.transact(1, data, reply, 0);
        reply.setDataPosition(0);
        reply.readException();
        // After the exception header, one int is read and dropped before FbnsAIDLResult reads the
        // rest of the reply.
        reply.readInt();
        return new FbnsAIDLResult(reply).bundle;
    }

    @Test
    public void onlyTheAppAndAppsSignedLikeItMayStartOrBindTheServiceOrCallItsBinder() throws RemoteException {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = "com.other";
        other.signatures = new Signature[] {new Signature("0102")};
        // com.other is installed so it resolves as a real package with a signature of its own.
        shadowOf(app.getPackageManager()).installPackage(other);

        // A REGISTER with no auth extra and one from com.other are both ignored: the service
        // neither runs nor stops. The app's own START, with nothing registered, makes it stop
        // itself.
        start(new Intent(REGISTER).putExtra("pkg_name", own).putExtra("appid", "567"));
        start(from("com.other", REGISTER));
        assertFalse(running());
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        start(from(own, "Orca.START"));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(running());

        // Binding from com.other yields null. The app's own binder answers operation 2 with
        // running false.
        assertNull(service.get().onBind(from("com.other", "bind")));
        IBinder binder = service.get().onBind(from(own, "bind"));
        assertFalse(call(binder, 2).getBoolean("running", true));
        // With a different calling uid, the same binder call fails the signature check and returns
        // "unauthorized". reset() in finally keeps the fake uid from reaching later calls.
        ShadowBinder.setCallingUid(Process.myUid() + 1);
        try {
            assertEquals("unauthorized", call(binder, 2).getString("error"));
        } finally {
            ShadowBinder.reset();
        }
    }
}
