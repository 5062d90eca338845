/*
 * Exercises the zoo update and settings code under Robolectric. Each test gets a fresh Application
 * with the preferences cache cleared, a Settings over it, and the UpdateManager singleton with
 * this test's callback attached. Config values written through Settings drive what checkUpdate
 * reports through that callback. The download test serves a fake APK from a loopback HTTP server,
 * then waits on the reported progress and on the file's removal.
 */
package zoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.lite.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import zoo.rct.GuideDialog;
import zoo.storage.CmRemoteCfg;
import zoo.storage.ObjectStore;
import zoo.storage.Settings;
import zoo.update.UpdateManager;

/** The update check, remote config, settings and guide dialog from the zoo package. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZooTest {
    private Application app;
    private Settings settings;
    /**
     * These are instance fields, so JUnit's new instance per test starts both lists empty. states
     * gets each checkUpdate outcome in order, and progress gets each reported percent.
     */
    private final List<Integer> states = new ArrayList<>();
    private final List<Float> progress = new ArrayList<>();
    /**
     * UpdateManager is one shared singleton, so this callback is added in setUp and removed in
     * tearDown; left attached, it would keep filling an earlier test's lists.
     */
    private final UpdateManager.UpdateCallback callback = new UpdateManager.UpdateCallback() {
        public void onHasNewVersion(int state) {
            states.add(state);
        }

        public void onDownloadFinish(int state) {
        }

        public void onDownloading(float percent) {
            progress.add(percent);
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric makes a new Application per test in one class loader, where a device starts
        // a new process: drop the preferences that Settings keeps from an earlier application.
        ReflectionHelpers.<Map<?, ?>>getStaticField(Settings.class, "mSPHashMap").clear();
        ObjectStore.setContext(app);
        settings = new Settings(app);
        CmRemoteCfg.init();
        UpdateManager.getInstance().addCallBack(callback);
    }

    @After
    public void tearDown() {
        UpdateManager.getInstance().removeCallBack(callback);
    }

    @Test
    public void updateCheckDecidesForceSuggestOrLatestFromTheConfig() {
        // The running app is version 1 (the manifest's versionCode).
        settings.setInt(CmRemoteCfg.KEY_UPDATE_NEW_VERSION, 1);
        // Traced against the running version 1: a new version of 1 gives LATEST_VERSION_NOW and 3
        // gives SUGGEST_UPDATE. A force version of 2 then gives FORCE_UPDATE, even though 3 is
        // still set.
        UpdateManager.getInstance().checkUpdate();
        settings.setInt(CmRemoteCfg.KEY_UPDATE_NEW_VERSION, 3);
        UpdateManager.getInstance().checkUpdate();
        settings.setInt(CmRemoteCfg.KEY_FORCE_UPDATE_NEW_VERSION, 2);
        UpdateManager.getInstance().checkUpdate();
        assertEquals(List.of(UpdateManager.LATEST_VERSION_NOW, UpdateManager.SUGGEST_UPDATE,
                UpdateManager.FORCE_UPDATE), states);
        // A force version at or below the running one forces nothing.
        settings.setInt(CmRemoteCfg.KEY_FORCE_UPDATE_NEW_VERSION, 1);
        assertFalse(UpdateManager.getInstance().needForceUpdate());
    }

    @Test
    public void remoteConfigReadsDefaultsAndSettingsOverrides() {
        // No setting exists for this key, so the caller's default of 7 comes back.
        assertEquals(7, CmRemoteCfg.getInt("update_dlg_version", 7));
        assertEquals("Lite.apk", CmRemoteCfg.getString(CmRemoteCfg.KEY_APK_NAME, CmRemoteCfg.defaultApkName));
        settings.set(CmRemoteCfg.KEY_APK_NAME, "other.apk");
        settings.setBoolean(CmRemoteCfg.KEY_SHOW_START_UPDATE_DIALOG, true);
        // Values written through Settings are what CmRemoteCfg reads, and they take precedence
        // over the passed default.
        assertEquals("other.apk", CmRemoteCfg.getString(CmRemoteCfg.KEY_APK_NAME, CmRemoteCfg.defaultApkName));
        assertTrue(CmRemoteCfg.getBoolean(CmRemoteCfg.KEY_SHOW_START_UPDATE_DIALOG, false));
    }

    @Test
    public void settingsAndObjectStoreKeepValues() {
        settings.setLong("a_long", 42L);
        // A second Settings on the context kept by ObjectStore reads what the first one wrote.
        assertEquals(42L, new Settings(ObjectStore.getContext()).getLong("a_long", 0L));
        settings.remove("a_long");
        assertFalse(settings.contains("a_long"));
        assertEquals(app, ObjectStore.getContext());
    }

    @Test
    public void aCorruptDownloadFromLoopbackIsDeleted() throws Exception {
        // 40000 zero bytes download fully but are no APK.
        byte[] body = new byte[40000];
        List<String> ranges = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            ranges.add(exchange.getRequestHeaders().getFirst("Range"));
            // Every answer is 200 with the whole body, whatever Range was asked for.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // A download that an earlier check started runs under the class lock: let it end.
            Thread.sleep(100);
            synchronized (UpdateManager.class) {
            }
            settings.setInt(CmRemoteCfg.KEY_UPDATE_NEW_VERSION, 5);
            settings.set(CmRemoteCfg.KEY_REMOTE_URL_ORI,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");
            UpdateManager.getInstance().checkUpdate();
            File apk = new File(UpdateManager.getInstance().getApkPath());
            awaitDownload(apk);
            assertEquals(List.of(UpdateManager.SUGGEST_UPDATE), states);
            assertEquals("bytes=0-", ranges.get(0));
            assertEquals(100f, progress.get(progress.size() - 1), 0f);
            // Not an APK: its version reads 0, so the file is thrown away.
            assertFalse(apk.exists());

            // A partial file that the server answers whole (it ignores the Range) is written again
            // from byte 0: the last write ends at the body's length, 100 %.
            synchronized (UpdateManager.class) {
            }
            // Worked case: a 1000-byte partial file makes the next request ask for bytes=999-.
            Files.write(apk.toPath(), new byte[1000]);
            progress.clear();
            UpdateManager.getInstance().checkUpdate();
            awaitDownload(apk);
            assertEquals("bytes=999-", ranges.get(1));
            assertEquals(100f, progress.get(progress.size() - 1), 0f);
        } finally {
            server.stop(0);
        }
    }

    private void awaitDownload(File apk) throws InterruptedException {
        // Waits up to 20 s until the last percent is 100 and the file is gone. On timeout it just
        // returns, and the assertions that follow fail.
        long deadline = System.currentTimeMillis() + 20000;
        while ((progress.isEmpty() || progress.get(progress.size() - 1) < 100f || apk.exists())
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
    }

    @Test
    public void guideDialogShowsAndOkCloses() {
        // setup drives the activity through create, start and resume, so the dialog can be shown
        // on it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        // The title holds a backslash followed by an n, which the dialog shows as a line break.
        extras.putString(GuideDialog.EXTRA_TITLE, "Welcome\\nback");
        extras.putString(GuideDialog.EXTRA_BUTTON, "Got it");
        GuideDialog dialog = new GuideDialog(activity, extras);
        int[] ok = {0};
        dialog.init(new GuideDialog.DialogCallback() {
            public void onCancel() {
            }

            public void onOk() {
                ok[0]++;
            }
        });
        dialog.show();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Welcome\nback", ((TextView) root.findViewById(R.id.guide_title)).getText().toString());
        // One click must call onOk exactly once and close the dialog.
        root.findViewById(R.id.guide_btn).performClick();
        assertEquals(1, ok[0]);
        assertFalse(dialog.isShowing());
    }
}
