/*
 * Drives each alternative entry activity through Robolectric and checks what it starts next. The
 * shortcut launcher either hands off to the shortcut screen in a new document task or brings an
 * existing task forward. The link and share aliases forward a fixed main intent. The application
 * start enables the catch-all link alias from stored config and experiment values. The silent link
 * activity routes a link by the stored state and a path list. Tests reach the code only through
 * intents, shadows and shared preferences, so each one writes preferences first and then builds
 * the activity. Static state left by SilentAppActivity and the application start is cleared after
 * every test.
 */
package com.facebook.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.facebook.deeplinking.aliasactivity.CatchAllUriAliasActivity;
import com.facebook.lite.composer.activities.ShareIntentAlphabeticalAlias;
import com.facebook.lite.deeplinking.activities.PermalinkPhotoPhpActivityAlias;
import com.facebook.lite.deeplinking.activities.PermalinkProfilePostActivityAlias;
import com.facebook.lite.silentapp.SilentAppActivity;

import X.ConfigProvider;
import X.ExperimentConfig;

import internal.ShortcutRegistry;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppTask;

/** The other ways into the app: shortcuts, link and share aliases, and the silent link handler. */
@RunWith(RobolectricTestRunner.class)
public class EntryActivitiesTest {

    /**
     * Robolectric keeps static fields between tests in one class loader, so anything a test leaves
     * in them would leak into the next test.
     */
    @After
    public void tearDown() {
        // The silent activity's launch time, new-intent count and previous URI are set back to -1,
        // 0 and null, so the next test's launch is not compared with this one.
        SilentAppActivity.sLastLaunchTimeMs = -1;
        SilentAppActivity.sNewIntentsCount = 0;
        SilentAppActivity.sPreviousUri = null;
        // Clears per-process state so that a later ClientApplication.onCreate runs its
        // once-per-process setup again instead of finding it done.
        FreshProcess.reset();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The color has no alpha byte; the tests expect the launcher path to add a full alpha, so
     * 0x336699 reads back later as 0xFF336699.
     */
    private static Intent shortcut(String id) {
        return new Intent(app(), ShortcutLauncherActivity.class).putExtra("shortcut_id", id)
                .putExtra("shortcut_label", "Friends").putExtra("shortcut_color", 0x336699);
    }

    @Test
    public void shortcutLaunchOpensTheMainScreenInItsOwnTaskWithTheShortcutsLook() throws Exception {
        // A 300×200 PNG is encoded with Base64 flags 0 (DEFAULT), the form the launcher reads from
        // the shortcut_icon extra.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Intent launch = shortcut("s1").putExtra("shortcut_icon", Base64.encodeToString(png.toByteArray(), 0));
        // setup runs create, start and resume; the launcher finishes inside that and its shadow
        // records the intent it started.
        Activity launcher = Robolectric.buildActivity(ShortcutLauncherActivity.class, launch).setup().get();
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertTrue(launcher.isFinishing());
        assertEquals(ShortcutActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("shortcut_instance", false));
        // Masking keeps only these two bits, so both must be set, while any other flags on the
        // intent do not affect the check.
        int ownTask = Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        assertEquals(ownTask, next.getFlags() & ownTask);

        // The recorded intent is fed straight to ShortcutActivity, as the system would deliver it
        // after the launcher's startActivity.
        ShortcutActivity activity = Robolectric.buildActivity(ShortcutActivity.class, next).setup().get();
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.screen_message).isShown());
        assertEquals("s1", activity.getShortcutId());
        assertEquals(Integer.valueOf(0xFF336699), activity.getColor());
        // The stored icon is the circle crop: two thirds of the shorter side.
        byte[] icon = Base64.decode(activity.getIcon(), 0);
        // Worked through: the shorter side of 300×200 is 200, and 200 × 2 / 3 gives 133 after
        // integer division.
        assertEquals(133, BitmapFactory.decodeByteArray(icon, 0, icon.length).getWidth());
        // The registry is keyed by shortcut id and keeps the label as given and the color with its
        // added alpha.
        assertEquals("Friends", ShortcutRegistry.get(app(), "s1").getString("label"));
        assertEquals(0xFF336699, ShortcutRegistry.get(app(), "s1").getInt("color"));
    }

    @Test
    public void shortcutLauncherReusesTheShortcutsTaskAndNeedsAnId() {
        // Each fake task's base intent is marked as a shortcut instance; only the second one
        // matches s1, so a launcher that took the first task would fail the checks below.
        ActivityManager.AppTask other = task("s2");
        ActivityManager.AppTask same = task("s1");
        ActivityManager manager = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(manager).setAppTasks(List.of(other, same));

        // When a matching task exists, the launcher moves that task to the front, starts nothing
        // new and still finishes.
        Activity launcher = Robolectric.buildActivity(ShortcutLauncherActivity.class, shortcut("s1")).setup().get();
        assertTrue(Shadows.shadowOf(same).hasMovedToFront());
        assertFalse(Shadows.shadowOf(other).hasMovedToFront());
        assertNull(Shadows.shadowOf(launcher).getNextStartedActivity());
        assertTrue(launcher.isFinishing());

        // With no shortcut_id extra the test expects setup to throw NullPointerException rather
        // than fall back to some default.
        Intent noId = new Intent(app(), ShortcutLauncherActivity.class);
        assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(ShortcutLauncherActivity.class, noId).setup());
    }

    /**
     * Builds a recent task whose base intent looks like one the launcher started:
     * shortcut_instance set to true plus the id, the two extras the launcher compares.
     */
    private static ActivityManager.AppTask task(String shortcutId) {
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.baseIntent = new Intent().putExtra("shortcut_instance", true).putExtra("shortcut_id", shortcutId);
        Shadows.shadowOf(task).setTaskInfo(info);
        return task;
    }

    @Test
    public void linkAndShareAliasesStartTheAliasIntentToMainActivity() {
        // One view link and one plain-text share, each addressed to its alias class.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/photo.php?fbid=5"))
                .setClass(app(), PermalinkPhotoPhpActivityAlias.class);
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello")
                .setClass(app(), ShareIntentAlphabeticalAlias.class);
        for (Intent incoming : new Intent[] {link, share}) {
            // buildActivity needs the class, so it is picked by comparing identity with the link
            // intent.
            Class<? extends Activity> aliasClass = incoming == link
                    ? PermalinkPhotoPhpActivityAlias.class : ShareIntentAlphabeticalAlias.class;
            Activity alias = Robolectric.buildActivity(aliasClass, incoming).setup().get();
            Intent started = Shadows.shadowOf(alias).getNextStartedActivity();
            assertTrue(alias.isFinishing());
            // Whatever came in, both aliases start MainActivity with ACTION_MAIN.
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(Intent.ACTION_MAIN, started.getAction());
            // android.app.AliasActivity starts the intent of res/xml/mainactivity_alias.xml as it
            // stands: neither the link nor the shared text goes along.
            assertNull(started.getData());
            assertNull(started.getExtras());
        }
    }

    @Test
    public void theStartSetsTheCatchAllLinkAliasBySwitchesAndAProfilePostLinkHasItsAlias() {
        PackageManager packageManager = app().getPackageManager();
        ComponentName catchAll = new ComponentName(app(), CatchAllUriAliasActivity.class);
        // Before this test runs the application start again, the catch-all alias reports DISABLED.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packageManager.getComponentEnabledSetting(catchAll));

        // The config entry and the experiment switch must be committed before onCreate, which
        // reads them while it starts.
        app().getSharedPreferences(ConfigProvider.PREFS_NAME, Context.MODE_PRIVATE).edit().putLong("1602", 7L).commit();
        experiment().putBoolean("4611714537815867392", true).commit();
        // The test application has already run its start, so without this reset the
        // once-per-process parts of onCreate could be skipped.
        FreshProcess.reset();
        new ClientApplication(app()).onCreate();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packageManager.getComponentEnabledSetting(catchAll));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/someone/posts/1"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // queryIntentActivities matches the link against the manifest's filters; the class names
        // are collected so a failure message lists every handler.
        List<String> handlers = packageManager.queryIntentActivities(link, 0).stream()
                .map(resolved -> resolved.activityInfo.name).collect(Collectors.toList());
        // containsAll checks that both aliases accept a posts link while still allowing other
        // handlers to match it too.
        assertTrue(handlers.toString(), handlers.containsAll(List.of(CatchAllUriAliasActivity.class.getName(),
                PermalinkProfilePostActivityAlias.class.getName())));
    }

    @Test
    public void silentAppHandsALoggedInLinkToMainActivityUnchanged() throws Exception {
        // The same config entry as in the alias test, with a different experiment switch set to
        // false.
        app().getSharedPreferences(ConfigProvider.PREFS_NAME, Context.MODE_PRIVATE).edit().putLong("1602", 7L).commit();
        experiment().putBoolean("4611714537815539712", false).commit();
        // The ref extra and the EXCLUDE_FROM_RECENTS flag let the test check that extras are kept
        // while that flag is removed.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/groups/1"))
                .setClass(app(), SilentAppActivity.class).putExtra("ref", "sms")
                .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Activity activity = Robolectric.buildActivity(SilentAppActivity.class, link).setup().get();

        // The request fails in this build (no network client), which opens the link in the app.
        Intent forwarded = null;
        // The request completes off the main thread, so the test polls up to 500 times at 10 ms
        // (about 5 s), idling the main looper each pass so posted work runs; if nothing arrives,
        // forwarded stays null and the next assertion throws NullPointerException.
        for (int i = 0; i < 500 && forwarded == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            forwarded = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals("https://example.test/groups/1", forwarded.getDataString());
        assertEquals("sms", forwarded.getStringExtra("ref"));
        // Only this one bit is checked, and it must be cleared in the forwarded intent.
        assertEquals(0, forwarded.getFlags() & Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void silentAppSendsLoggedOutAndBlockedLinksToTheBrowserAndDropsAMissingOne() {
        // No config is written yet, so this first launch takes the logged-out path.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/watch?v=1"))
                .setClass(app(), SilentAppActivity.class);
        Activity loggedOut = Robolectric.buildActivity(SilentAppActivity.class, link).setup().get();
        Intent opened = Shadows.shadowOf(loggedOut).getNextStartedActivity();
        assertEquals("https://example.test/watch?v=1", opened.getDataString());
        // The browser intent carries NEW_TASK and the logged_out extra set to true.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(opened.getBooleanExtra("logged_out", false));

        app().getSharedPreferences(ConfigProvider.PREFS_NAME, Context.MODE_PRIVATE).edit().putLong("1602", 7L).commit();
        // The string list holds /watch, which is the same path the link uses, so the second launch
        // with this setup is not handed to the app.
        experiment().putBoolean("4611714537815539712", false)
                .putString("4611714537815605248", "[\"/watch\"]").commit();
        Activity blocked = Robolectric.buildActivity(SilentAppActivity.class, link).setup().get();
        opened = Shadows.shadowOf(blocked).getNextStartedActivity();
        assertEquals("https://example.test/watch?v=1", opened.getDataString());
        // The default is true, so this passes only when the extra is present and set to false.
        assertFalse(opened.getBooleanExtra("logged_out", true));
        assertTrue(blocked.isFinishing());

        // A view intent with no data starts nothing, but the activity still finishes.
        Activity empty = Robolectric.buildActivity(SilentAppActivity.class,
                new Intent(Intent.ACTION_VIEW).setClass(app(), SilentAppActivity.class)).setup().get();
        assertNull(Shadows.shadowOf(empty).getNextStartedActivity());
        assertTrue(empty.isFinishing());
    }

    /**
     * Returns an editor on the experiment preferences; callers must commit it before the activity
     * reads the values.
     */
    private static android.content.SharedPreferences.Editor experiment() {
        return app().getSharedPreferences(ExperimentConfig.PREFS_NAME, Context.MODE_PRIVATE).edit();
    }
}
