/*
 * Launches TrampolineActivity with a VIEW intent and checks the copy it forwards to MainActivity,
 * with and without the experiment flag. Without it the copy is plain and no original is kept; with
 * it the copy is marked from_trampoline and the untouched launch intent is kept in originalIntent.
 */
package com.facebook.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import X.ExperimentConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The launcher activity hands its launch on to MainActivity and closes. */
@RunWith(RobolectricTestRunner.class)
public class TrampolineActivityTest {

    @After
    public void tearDown() {
        // originalIntent and launched are static, so they are cleared here for the next test.
        TrampolineActivity.originalIntent = null;
        TrampolineActivity.launched = false;
        FreshProcess.reset();
    }

    /**
     * A launch with action, data and an extra, so the forwarded copy can be checked for each.
     */
    private static Intent launch() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/story.php?id=7"))
                .setClass(RuntimeEnvironment.getApplication(), TrampolineActivity.class)
                .putExtra("ref", "widget");
    }

    @Test
    public void forwardsACopyOfItsIntentToMainActivityAndFinishes() {
        Activity activity = Robolectric.buildActivity(TrampolineActivity.class, launch()).setup().get();
        // The copy targets MainActivity with the same action, data and extras, but no marker;
        // launched is set, nothing is kept, and the activity finishes.
        Intent forwarded = Shadows.shadowOf(activity).getNextStartedActivity();

        assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, forwarded.getAction());
        assertEquals("https://example.test/story.php?id=7", forwarded.getDataString());
        assertEquals("widget", forwarded.getStringExtra("ref"));
        assertFalse(forwarded.hasExtra("from_trampoline"));
        assertNull(TrampolineActivity.originalIntent);
        assertTrue(TrampolineActivity.launched);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withTheFlagOnMarksTheCopyAndKeepsTheUntouchedOriginal() {
        // With this flag on, the marker goes only on the copy: originalIntent is the very launch
        // intent, still aimed at TrampolineActivity and without the marker.
        RuntimeEnvironment.getApplication().getSharedPreferences(ExperimentConfig.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean("4611699359684755456", true).commit();
        Activity activity = Robolectric.buildActivity(TrampolineActivity.class, launch()).setup().get();
        Intent forwarded = Shadows.shadowOf(activity).getNextStartedActivity();

        assertTrue(forwarded.getBooleanExtra("from_trampoline", false));
        assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
        assertSame(activity.getIntent(), TrampolineActivity.originalIntent);
        assertFalse(TrampolineActivity.originalIntent.hasExtra("from_trampoline"));
        assertEquals(TrampolineActivity.class.getName(),
                TrampolineActivity.originalIntent.getComponent().getClassName());
    }
}
