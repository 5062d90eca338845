/*
 * Checks that LiteUiqrLauncher writes report files into the app's files directory and appends each
 * file it writes to the caller's list, in write order. It returns one result per shown window,
 * numbered from 0 in the file names. Each result's JSON matches that window's hierarchy file.
 */
package com.facebook.lite.uiqr.lib.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiteUiqrLauncherTest {

    /** Without a window only the log is written; with one, its hierarchy, screenshot and log. */
    @Test
    public void writesTheShownWindowIntoTheReportFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = app.getFilesDir();
        LiteUiqrLauncher launcher = new LiteUiqrLauncher();
        List<File> files = new ArrayList<>();

        // No window yet, so there are no results, and reporting is off.
        assertTrue(launcher.generateReportFiles(app, files).isEmpty());
        assertEquals(List.of(new File(dir, "redblock_logs.txt")), files);
        assertFalse(launcher.isReportingEnabled());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = new TextView(activity);
        text.setText("Report me");
        activity.setContentView(text);
        // The list is filled in place, so it is emptied before the second call to hold only that
        // call's files.
        files.clear();
        List<?> results = launcher.generateReportFiles(app, files);

        assertEquals(1, results.size());
        File hierarchy = new File(dir, "redblock_hierarchy_0.json");
        assertEquals(List.of(hierarchy, new File(dir, "redblock_screenshot_0.png"), new File(dir, "redblock_logs.txt")),
                files);
        String json = Files.readString(hierarchy.toPath());
        // The result's string form equals the hierarchy file parsed and written again, so both
        // hold the same JSON. The TextView's text appears in it.
        assertEquals(results.get(0).toString(), new JSONObject(json).toString());
        assertTrue(json.contains("Report me"));
        // The log file opens with a fixed header followed by a blank line.
        assertTrue(Files.readString(files.get(2).toPath()).startsWith("Bug Reporter logs\n\n"));
    }
}
