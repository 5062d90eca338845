/*
 * Builds PreviewActivity and ManageStorageActivity with Robolectric and clicks their views to
 * exercise the behavior they get from KindedClickListener. The preview test covers rotating, and
 * selecting with and without a previewed media list. In the listed case the pick goes out through
 * MediaPickerResult rather than the result intent. The storage test toggles a checkbox and shows
 * that kinds with no branch leave their target alone. tearDown calls MediaPickerResult.take() and
 * FreshProcess.reset() after each test so shared state set during one test is not seen by the
 * next.
 */
package com.facebook.redex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.lite.FreshProcess;
import com.facebook.lite.photo.PreviewActivity;
import com.facebook.lite.storagemanager.ClearStorageCheckbox;
import com.facebook.lite.storagemanager.ManageStorageActivity;

import shared.MediaItem;
import shared.MediaPickerResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The clicks the preview and manage-storage screens wire to KindedClickListener kinds 0, 1 and 3. */
@RunWith(RobolectricTestRunner.class)
public class KindedClickListenerTest {

    @After
    public void tearDown() {
        MediaPickerResult.take();
        FreshProcess.reset();
    }

    /**
     * setClass fills in the component, so callers only supply extras. setup() drives the activity
     * through create, start and resume before it is returned, so its views are ready to click.
     */
    private static PreviewActivity preview(Intent intent) {
        return Robolectric.buildActivity(PreviewActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), PreviewActivity.class)).setup().get();
    }

    @Test
    public void previewRotatesAndPicks() {
        // Kind 1 turns a quarter left, wrapping -270 to 0; kind 0 returns the rotation in the result.
        PreviewActivity plain = preview(new Intent().putExtra("user_rotate_degree", -270));
        plain.views.rotateButton.performClick();
        // Starting at -270, a quarter turn left gives -360, which wraps to 0. The next click gives
        // -90 with no wrap.
        assertEquals(0, plain.mUserRotateDegree);
        plain.views.rotateButton.performClick();
        assertEquals(-90, plain.mUserRotateDegree);
        plain.views.selectButton.performClick();
        // With no previewed list, select finishes with RESULT_OK and puts selected=true and the
        // current rotation into the result intent, leaving MediaPickerResult empty.
        assertEquals(Activity.RESULT_OK, shadowOf(plain).getResultCode());
        Intent result = shadowOf(plain).getResultIntent();
        assertTrue(result.getBooleanExtra("selected", false));
        assertEquals(-90, result.getIntExtra("user_rotate_degree", 0));
        assertTrue(plain.isFinishing());
        assertNull(MediaPickerResult.take());

        // With a previewed list, the first item goes out through MediaPickerResult instead.
        List<MediaItem> items = new ArrayList<>();
        items.add(new MediaItem(5L, false, 0L));
        // The action id is put as a short and the handler type as a byte. (byte) 200 is stored as
        // -56 but reads back as Integer 200, so the reader widens the byte as unsigned.
        PreviewActivity listed = preview(new Intent().putExtra("previewed_item", (Serializable) items)
                .putExtra("user_rotate_degree", -180)
                .putExtra("mmedia_picker_ok_action_id", (short) 7)
                .putExtra("mmedia_picker_handler_type", (byte) 200));
        listed.views.selectButton.performClick();
        MediaPickerResult picked = MediaPickerResult.take();
        // The item keeps its id 5 and takes the screen's rotation of -180 as its own.
        assertEquals(5L, picked.item.id);
        assertEquals(-180, picked.item.mUserRotateDegree);
        assertEquals(7, picked.okActionId);
        assertEquals(Integer.valueOf(200), picked.handlerType);
        assertEquals(Activity.RESULT_OK, shadowOf(listed).getResultCode());
        // The result code is still RESULT_OK, but on this path the intent carries no selected
        // flag.
        assertFalse(shadowOf(listed).getResultIntent().hasExtra("selected"));
        assertTrue(listed.isFinishing());
    }

    @Test
    public void storageBoxTogglesAndUnknownKindDoesNothing() {
        ManageStorageActivity activity = Robolectric.buildActivity(ManageStorageActivity.class).setup().get();
        ClearStorageCheckbox box = activity.imagesCheckbox;
        // Each click flips checked, so two clicks return the box to unchecked.
        box.performClick();
        assertTrue(box.checked);
        box.performClick();
        assertFalse(box.checked);

        // A kind with no branch is ignored, whatever its target.
        new KindedClickListener(15, activity).onClick(box);
        new KindedClickListener(-1, null).onClick(box);
        assertFalse(box.checked);
        assertFalse(activity.isFinishing());
    }
}
