/*
 * Launches MainActivity the way the launcher does, through TrampolineActivity, and checks what its
 * callbacks hand to the session. Activity results, shares, typed text and key presses become
 * queued messages whose byte payloads the tests read back field by field. Connectivity and
 * shortcut broadcasts are checked through their stored effects and queued messages. Other tests
 * cover task routing on a launcher intent, onStop cleanup of the payload index and files,
 * permission results, and PhotoView pinch zoom. Several tests first clear singletons so the start
 * runs as in a new process, and static state is reset after every test.
 */
package com.facebook.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import X.TimeSpentTracker;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.browser.lite.BrowserLiteActivity;
import com.facebook.lite.photoview.PhotoView;
import com.facebook.lite.shortcuts.ShortcutCreationReceiver;
import com.facebook.lite.util.LayoutBuilder.ZoomviewViewBinder;

import X.AppState;
import X.ConfigProvider;
import X.LiteMessage;
import X.LoggingController;
import X._0Dt;
import X._0Gl;
import X._0LX;
import X._0To;
import X._0am;
import X._0ad;
import X._0b5;
import X._0ba;
import X._0dp;
import X._1Li;
import X._1Ta;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The main screen: its start through the launcher chain and the rules its callbacks run. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * TrampolineActivity keeps the original intent and its launched flag in static fields, which
     * would otherwise carry over into the next test.
     */
    @After
    public void tearDown() {
        TrampolineActivity.originalIntent = null;
        TrampolineActivity.launched = false;
        FreshProcess.reset();
    }

    /** Starts MainActivity the way the launcher does: through TrampolineActivity. */
    private static ActivityController<MainActivity> launchFromLauncher() {
        // The trampoline records this intent and starts MainActivity; the intent it started is
        // taken from its shadow and built into MainActivity, so the chain matches a device start.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), TrampolineActivity.class);
        Activity trampoline = Robolectric.buildActivity(TrampolineActivity.class, launch).setup().get();
        Intent forwarded = Shadows.shadowOf(trampoline).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, forwarded).setup();
    }

    @Test
    public void fromTheStartChainShowsTheFirstScreenAndSurvivesStopAndRestart() {
        ActivityController<MainActivity> controller = launchFromLauncher();
        MainActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        TextView message = activity.findViewById(R.id.screen_message);
        // The first screen shows the connecting text.
        assertEquals(activity.getString(R.string.mainactivity_connecting), message.getText().toString());
        assertTrue(TrampolineActivity.launched);
        // The main activity's start marks land in the time spent session the application began.
        assertTrue(TimeSpentTracker.getInstance().session.marks.containsKey("MAIN_ACTIVITY_ON_CREATE_END"));

        // Stopping the main activity clears the trampoline's launched flag; after a restart the
        // message view is shown again.
        controller.stop();
        assertFalse(TrampolineActivity.launched);
        controller.start().resume();
        assertTrue(activity.findViewById(R.id.screen_message).isShown());
    }

    /** The payload of the last message queued for the server. */
    private static ByteBuffer lastSent(int type) {
        // Takes the newest entry in the outgoing list, checks its type against the expected one
        // and wraps its bytes, so callers read the fields in order from the start.
        List<_0LX> sent = _0Dt.A08().A02();
        _0LX last = sent.get(sent.size() - 1);
        assertEquals(type, last.A00);
        return ByteBuffer.wrap(last.A01());
    }

    private static String string(ByteBuffer payload) {
        // Reads a four-byte big-endian length and then that many UTF-8 bytes; the buffer position
        // moves on, so successive calls read consecutive strings.
        byte[] bytes = new byte[payload.getInt()];
        payload.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Test
    public void backOnTheOnlyScreenLeavesTheApp() {
        MainActivity activity = launchFromLauncher().get();
        // Back on the single screen is consumed, returning true, and finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anActivityResultReachesTheScreenOnTopWithItsCodesAndData() {
        MainActivity activity = launchFromLauncher().get();
        Intent data = new Intent().setData(Uri.parse("content://media/1"));
        // The payload order is the id read from _0am.A00().A0B, then request code 7, then
        // RESULT_OK, and then the data intent as its toUri(0) string.
        activity.onActivityResult(7, Activity.RESULT_OK, data);
        ByteBuffer payload = lastSent(_0Gl.MSG_ACTIVITY_RESULT);
        assertEquals(_0am.A00().A0B, payload.getInt());
        assertEquals(7, payload.getInt());
        assertEquals(Activity.RESULT_OK, payload.getInt());
        assertEquals(data.toUri(0), string(payload));
    }

    @Test
    public void aShareCarriesItsTextAndStreamToTheSession() {
        MainActivity activity = launchFromLauncher().get();
        // A share given to onNewIntent is sent as one byte for the intent kind, then the action,
        // two strings this test skips, the text, a stream count (1 here) and each stream URI.
        activity.onNewIntent(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_TEXT, "look")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/2")));
        ByteBuffer payload = lastSent(_0Gl.MSG_LAUNCH_INTENT);
        assertEquals(_0ad.SHARE.ordinal(), payload.get());
        assertEquals(Intent.ACTION_SEND, string(payload));
        string(payload);
        string(payload);
        assertEquals("look", string(payload));
        assertEquals(1, payload.getInt());
        assertEquals("content://media/2", string(payload));
    }

    @Test
    public void typedTextCarriesItsMentionsToTheSession() {
        launchFromLauncher();
        // Two ids are set before sending; the message holds the text, the count 2, and then each
        // id as its own string.
        _0Gl.instance.A0c = List.of("7", "9");
        _0Gl.instance.A1F("hi Ana and Bo");
        ByteBuffer payload = lastSent(_0Gl.MSG_TEXT);
        assertEquals("hi Ana and Bo", string(payload));
        assertEquals(2, payload.getInt());
        assertEquals("7 9", string(payload) + " " + string(payload));
    }

    @Test
    public void aLauncherStartBringsBackTheBrowserTaskTheRouterFollowed() {
        MainActivity activity = launchFromLauncher().get();
        // Builds the browser activity on a local page, then fakes a recent task whose top activity
        // is that browser and whose base intent carries CLEAR_TOP.
        Robolectric.buildActivity(BrowserLiteActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/page.html"))).setup();
        ActivityManager.AppTask browser = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.topActivity = new ComponentName(activity, BrowserLiteActivity.class);
        info.baseIntent = new Intent(Intent.ACTION_VIEW).setComponent(info.topActivity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Shadows.shadowOf(browser).setTaskInfo(info);
        Shadows.shadowOf(activity.getSystemService(ActivityManager.class)).setAppTasks(List.of(browser));
        // Clears earlier starts so that only what onNewIntent starts is seen below.
        Shadows.shadowOf(activity).clearNextStartedActivities();

        activity.onNewIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(info.topActivity, started.getComponent());
        // Exact equality: the started intent carries NEW_TASK alone, without the CLEAR_TOP of the
        // task's base intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }

    @Test
    public void aConnectivityChangeReachesTheNetworkStateReceiver() {
        // Two config switches are turned on, and the notify flag is set in the preferences named
        // after the package.
        PushTest.flag(ConfigProvider.PREFS_NAME, "2616", true);
        PushTest.flag(ConfigProvider.PREFS_NAME, "1063", true);
        SharedPreferences prefs = PushTest.app().getSharedPreferences(PushTest.app().getPackageName(), 0);
        prefs.edit().putBoolean("notify_connection_is_back", true).commit();
        // As in a new process, where the first main activity registers the shared receivers.
        _0Gl.instance.A0y.set(0);
        launchFromLauncher();
        // Clearing the active network first makes the broadcast below look like a change from
        // offline to connected.
        Shadows.shadowOf(PushTest.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        long before = System.currentTimeMillis();
        NetworkInfo connected = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED);
        // networkInfo is the ConnectivityManager.EXTRA_NETWORK_INFO key the receiver reads.
        PushTest.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", connected));
        PushTest.idle();
        // The receiver clears the notify flag and stores a last offline time no earlier than the
        // moment before the broadcast.
        assertFalse(prefs.getBoolean("notify_connection_is_back", true));
        assertTrue(prefs.getLong("last_offline_time", -1) >= before);
    }

    @Test
    public void theSessionStartSetsTheWindowTheShortcutReceiverPostsTo() {
        // As in a new process: no window yet, and the first main activity starts the session.
        ReflectionHelpers.setStaticField(LoggingController.class, "sCurrentWindow", null);
        AppState.instance.windowHolder = null;
        _0Gl.instance.A0j = false;
        launchFromLauncher();
        // The shortcut id is sent as an int extra; after idling, the loop drains the scheduler
        // queue and keeps only the final message.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(RuntimeEnvironment.getApplication(),
                ShortcutCreationReceiver.class).putExtra("shortcut_id", 7));
        PushTest.idle();
        LiteMessage last = null;
        for (LiteMessage queued; (queued = LoggingController.gatewayConnectionManager().scheduler.queue.poll()) != null; ) {
            last = queued;
        }
        assertEquals(261, last.type);
    }

    @Test
    public void onStopDropsExpiredPayloadGroupsAndStaleFiles() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // Two groups share key prefixes: old expired one second ago and new expires in 60 s;
        // old_note has none of the expiration, payload or is_dark_mode suffixes, so it must
        // survive.
        SharedPreferences index = app.getSharedPreferences(_1Li.PREFS_NAME, Context.MODE_PRIVATE);
        index.edit().putLong("old_expiration", now - 1000).putString("old_payload", "p")
                .putBoolean("old_is_dark_mode", true).putString("old_note", "kept")
                .putLong("new_expiration", now + 60_000).putString("new_payload", "q").commit();
        File dir = _0To.A00().A02;
        dir.mkdirs();
        File stale = new File(dir, "stale");
        File fresh = new File(dir, "fresh");
        stale.createNewFile();
        fresh.createNewFile();
        // The stale file is dated eight days back and the fresh one keeps the current time, so the
        // file age cutoff lies somewhere below eight days.
        stale.setLastModified(now - 8L * 24 * 60 * 60 * 1000);

        ActivityController<MainActivity> controller = launchFromLauncher();
        // The switches are on only for the stop and restored in finally, so later tests see the
        // old values even if stop throws.
        boolean[] saved = payloadCacheSwitches(true, true);
        try {
            controller.pause().stop();
        } finally {
            payloadCacheSwitches(saved[0], saved[1]);
        }

        assertFalse(index.contains("old_expiration"));
        assertFalse(index.contains("old_payload"));
        assertFalse(index.contains("old_is_dark_mode"));
        assertEquals("kept", index.getString("old_note", null));
        assertEquals(now + 60_000, index.getLong("new_expiration", 0));
        assertEquals("q", index.getString("new_payload", null));
        assertFalse(stale.exists());
        assertTrue(fresh.exists());
    }

    @Test
    public void permissionResultsFor21And22SettleThePendingRequest() {
        MainActivity activity = launchFromLauncher().get();
        List<Object> heard = new ArrayList<>();
        int[] runs = {0};
        String[] camera = {"android.permission.CAMERA"};

        // Code 23 is not one the activity settles: no listener is called and the pending request's
        // A03 stays set.
        _1Ta other = new _1Ta(() -> runs[0]++, heard::add);
        activity.activityDelegate.A0W = other;
        activity.onRequestPermissionsResult(23, camera, new int[] {0});
        assertTrue(heard.isEmpty());
        assertNotNull(other.A03);

        // For code 21 a grant, a denial and an empty result (as after a cancelled dialog) each
        // clear A03 and A04.
        int[][] results = {{0}, {-1}, {}};
        for (int[] result : results) {
            activity.activityDelegate.A0W = new _1Ta(() -> runs[0]++, heard::add);
            activity.onRequestPermissionsResult(21, camera, result);
            assertNull(activity.activityDelegate.A0W.A03);
            assertNull(activity.activityDelegate.A0W.A04);
        }
        activity.activityDelegate.A0W = new _1Ta(() -> runs[0]++, heard::add);
        activity.onRequestPermissionsResult(22, camera, new int[] {0});

        // Only a grant for 21 runs the action; 22 never does, so it always reports false.
        assertEquals(1, runs[0]);
        // Trace: 21 grant gives true, 21 denial gives false, 21 empty gives false, and 22 grant
        // gives false.
        assertEquals(List.of(true, false, false, false), heard);
    }

    @Test
    public void keyUpSendsOnlyNonSystemKeysToTheSession() {
        MainActivity activity = launchFromLauncher().get();
        // The session is kept so that it can be put back after the test sets it to null.
        _0b5 session = _0Gl.instance.A13;

        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        // The key message is posted to the session's handler, so its looper must be idled before
        // the list is read.
        Shadows.shadowOf(session.A0P.A06.A01.getLooper()).idle();
        List<_0LX> sent = _0Dt.A08().A02();
        _0LX last = sent.get(sent.size() - 1);
        assertEquals(_0ba.MSG_KEY, last.A00);
        assertEquals(KeyEvent.KEYCODE_A, ByteBuffer.wrap(last.A01()).getInt());

        int before = _0Dt.A08().A02().size();
        // Back and volume keys return false, leaving them to the system.
        assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
        // With no session the key returns false; finally restores the session so the idle and
        // count below still work.
        _0Gl.instance.A13 = null;
        try {
            assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        } finally {
            _0Gl.instance.A13 = session;
        }
        Shadows.shadowOf(session.A0P.A06.A01.getLooper()).idle();
        // An unchanged count shows that none of the three calls queued a message.
        assertEquals(before, _0Dt.A08().A02().size());
    }

    @Test
    public void photoViewPinchScalesWithTheFingerSpreadUpToTheMaximum() {
        // A plain Activity hosts the view, so nothing from MainActivity is involved.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoView view = new ZoomviewViewBinder(activity, null, false).photoView;
        view.touchEnabled = true;
        view.canZoom = true;
        view.setMaxScale(6f);
        // A 500×500 photo in a 1000×1000 view fits at 1000 / 500 = 2, which is both the minimum
        // scale and the starting scale.
        activity.setContentView(view, new ViewGroup.LayoutParams(1000, 1000));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.setPhoto(Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888));
        assertEquals(2f, view.getMinScale(), 0.001f);
        assertEquals(2f, view.getScale(), 0.001f);

        long t = SystemClock.uptimeMillis();
        // The second finger lands at 600, 200 px from the first; the first move to 400 apart
        // starts the scale gesture, and that span becomes its base.
        touch(view, t, MotionEvent.ACTION_DOWN, 400, 600);
        touch(view, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400, 600);
        touch(view, t + 20, MotionEvent.ACTION_MOVE, 300, 700);
        touch(view, t + 30, MotionEvent.ACTION_MOVE, 100, 900);
        // The fingers spread from 400 to 800 px apart: twice the scale.
        assertEquals(4f, view.getScale(), 0.01f);
        // Now 1600 px apart, which would give 2 × 1600 / 400 = 8, but the scale is capped at the
        // maximum of 6.
        touch(view, t + 40, MotionEvent.ACTION_MOVE, -300, 1300);
        assertEquals(6f, view.getScale(), 0.001f);
    }

    /** A two-finger event on the view's middle line: the first finger at x1, the second at x2. */
    private static void touch(PhotoView view, long time, int action, float x1, float x2) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[] xs = {x1, x2};
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 500;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // ACTION_DOWN carries only the first pointer; the other actions carry both.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        // The down time is 10 ms before the event time; the zeros and ones after the coordinates
        // are the meta state, button state, precisions, device, edge flags, source and flags.
        view.dispatchTouchEvent(MotionEvent.obtain(time - 10, time, action, count, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * The payload cache switches are read once per process, from config, when onStop first uses
     * them; this sets them for one test and returns the old values.
     */
    private static boolean[] payloadCacheSwitches(boolean feed, boolean other) throws Exception {
        // The old values are read first so that the caller can restore them.
        boolean[] old = {_0dp.A0r, _0dp.A0i};
        // The new values are written through sun.misc.Unsafe at each field's static base and
        // offset instead of through Field.set.
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        Field[] fields = {_0dp.class.getField("A0r"), _0dp.class.getField("A0i")};
        boolean[] values = {feed, other};
        for (int i = 0; i < 2; i++) {
            unsafe.putBoolean(unsafe.staticFieldBase(fields[i]), unsafe.staticFieldOffset(fields[i]), values[i]);
        }
        return old;
    }
}
