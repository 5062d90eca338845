package com.facebook.browser.lite.widget;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserLiteRefreshButtonTest {

    /** The image is swapped only when progress crosses 100, and not while the button is hidden. */
    @Test
    public void swapsItsImageOnlyWhenProgressCrossesComplete() {
        BrowserLiteRefreshButton button = new BrowserLiteRefreshButton(RuntimeEnvironment.getApplication());
        button.setImageDrawable(new ColorDrawable(0xFF00FF00));
        button.setProgress(40);
        assertNotNull(button.getDrawable());
        button.setProgress(100);
        assertNull(button.getDrawable());

        button.setImageDrawable(new ColorDrawable(0xFF00FF00));
        button.setProgress(100);
        assertNotNull(button.getDrawable());
        button.setVisibility(View.GONE);
        button.setProgress(30);
        assertNotNull(button.getDrawable());
        button.setVisibility(View.VISIBLE);
        button.setProgress(30);
        assertNull(button.getDrawable());
    }
}
