/*
 * Checks how BrowserLiteRefreshButton picks its image and description from load progress. It swaps
 * only when progress crosses 100, ignores progress while hidden, and passes a colour filter to
 * both of its images.
 */
package com.facebook.browser.lite.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserLiteRefreshButtonTest {

    /**
     * The image and description are swapped only when progress crosses 100, and not while the
     * button is hidden; a tint reaches both images.
     */
    @Test
    public void swapsItsImageOnlyWhenProgressCrossesComplete() {
        BrowserLiteRefreshButton button = new BrowserLiteRefreshButton(RuntimeEnvironment.getApplication());
        // Before any load has completed, progress below 100 sets no image at all.
        button.setProgress(40);
        assertNull(button.getDrawable());
        // Reaching 100 sets the refresh image and its "Refresh" description.
        button.setProgress(100);
        Drawable refresh = button.getDrawable();
        assertNotNull(refresh);
        assertEquals("Refresh", button.getContentDescription());

        // While the button is GONE, a new load's progress leaves the refresh image in place.
        button.setVisibility(View.GONE);
        button.setProgress(30);
        assertSame(refresh, button.getDrawable());
        button.setVisibility(View.VISIBLE);
        // Once visible, the same progress of 30 swaps in a different image described as "Stop
        // loading". The swap depends on visibility at the time of the call.
        button.setProgress(30);
        Drawable close = button.getDrawable();
        assertNotSame(refresh, close);
        assertEquals("Stop loading", button.getContentDescription());

        ColorFilter tint = new PorterDuffColorFilter(0xFF0000FF, PorterDuff.Mode.SRC_ATOP);
        // The filter is set on both images, including the one not shown, so a later swap keeps the
        // tint.
        button.setColorFilter(tint);
        assertSame(tint, refresh.getColorFilter());
        assertSame(tint, close.getColorFilter());
    }
}
