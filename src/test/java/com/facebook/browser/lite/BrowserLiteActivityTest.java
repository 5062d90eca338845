/*
 * Drives the in-app browser activity under Robolectric. Each test opens a page through the
 * manifest alias, then works the WebView through its shadow and the activity's buttons and menu.
 * The tests cover loading, progress and title updates, reload, text zoom limits, URL scheme
 * routing and the holding of post-click prefetch keys per session. After each test,
 * FreshProcess.reset runs so state it clears does not carry into the next test.
 */
package com.facebook.browser.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import X.PostClickPrefetchStore;

import com.facebook.lite.FreshProcess;
import com.facebook.lite.R;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The in-app browser, started through the manifest's alias as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class BrowserLiteActivityTest {
    /**
     * A loopback http page, so the WebView's last loaded URL can be compared exactly.
     */
    private static final String PAGE = "http://127.0.0.1/page.html";

    @After
    public void tearDown() {
        FreshProcess.reset();
    }

    private static Intent open(String url) {
        // The intent names the manifest alias class instead of BrowserLiteActivity. The activity
        // still receives the intent the alias would deliver, while the tests build
        // BrowserLiteActivity itself.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClassName(RuntimeEnvironment.getApplication(),
                "com.facebook.lite.inappbrowser.activity.FBLiteBrowserLiteActivity");
    }

    private static WebView webView(Activity activity) {
        // The WebView has no id of its own. It is taken as the first child of the container, so a
        // change in the container's children would break every test here.
        return (WebView) ((ViewGroup) activity.findViewById(R.id.browser_webview_container)).getChildAt(0);
    }

    @Test
    public void opensThePageAndShowsProgressAndTitle() {
        // setup runs create, start and resume, so the page has loaded and the clients are attached
        // before the checks.
        Activity activity = Robolectric.buildActivity(BrowserLiteActivity.class, open(PAGE)).setup().get();
        WebView webView = webView(activity);
        BrowserLiteProgressBar progress = activity.findViewById(R.id.browser_progress_bar);
        TextView title = activity.findViewById(R.id.browser_title);
        TextView host = activity.findViewById(R.id.browser_url);

        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Only the host of the URL is shown in the address line, without scheme or path.
        assertEquals("127.0.0.1", host.getText().toString());

        // A page start for a new URL moves the shown host to that URL's host ("localhost") before
        // the title arrives.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://localhost/next", null);
        // A raw progress of 2 makes the bar visible and report 5, so the bar does not simply copy
        // the WebView's value.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 2);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(5, progress.getProgress());
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Local page");
        // Progress 100 hides the bar and resets it to 0, ready for the next load.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals("Local page", title.getText().toString());
        assertEquals("localhost", host.getText().toString());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(0, progress.getProgress());
    }

    @Test
    public void refreshReloadsThePage() {
        Activity activity = Robolectric.buildActivity(BrowserLiteActivity.class, open(PAGE)).setup().get();

        // The refresh button's click becomes exactly one WebView reload.
        activity.findViewById(R.id.browser_refresh_button).performClick();

        assertEquals(1, shadowOf(webView(activity)).getReloadInvocations());
    }

    @Test
    public void textZoomItemStepsTheZoomWithinItsBounds() {
        Activity activity = Robolectric.buildActivity(BrowserLiteActivity.class, open(PAGE)).setup().get();
        View item = activity.findViewById(R.id.browser_text_zoom_item);
        TextView label = activity.findViewById(R.id.browser_text_zoom_label);
        ImageButton zoomOut = activity.findViewById(R.id.browser_text_zoom_out);
        ImageButton zoomIn = activity.findViewById(R.id.browser_text_zoom_in);

        // Opening the more menu reveals the text zoom row.
        activity.findViewById(R.id.browser_more_button).performClick();
        assertEquals(View.VISIBLE, item.getVisibility());
        // The default text zoom is 100, so one step in gives 110 and the label shows the same
        // percentage.
        zoomIn.performClick();
        assertEquals(110, webView(activity).getSettings().getTextZoom());
        assertEquals("Text size 110%", label.getText().toString());

        // Ten steps out from 110 would reach 10, but the zoom stops at 50. At that floor, zoom out
        // is disabled while zoom in stays enabled.
        for (int i = 0; i < 10; i++) {
            zoomOut.performClick();
        }
        assertEquals(50, webView(activity).getSettings().getTextZoom());
        assertFalse(zoomOut.isEnabled());
        assertTrue(zoomIn.isEnabled());

        // Back first closes the open menu row and does not finish the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, item.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void otherSchemesGoToOtherAppsAndANonWebUrlClosesTheBrowser() {
        Activity activity = Robolectric.buildActivity(BrowserLiteActivity.class, open(PAGE)).setup().get();
        WebView webView = webView(activity);

        // An https link returns false, so the WebView loads it itself and no other activity is
        // started.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://127.0.0.1/b"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A mailto link returns true and is handed to another app as an ACTION_VIEW intent
        // carrying the same URI.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:a@b.test"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("mailto:a@b.test", started.getDataString());

        // A file URL is refused at start: the activity finishes and never inflates the browser
        // layout, so the container is absent.
        Activity rejected = Robolectric.buildActivity(BrowserLiteActivity.class, open("file:///sdcard/x.html"))
                .setup().get();
        assertTrue(rejected.isFinishing());
        assertNull(rejected.findViewById(R.id.browser_webview_container));
    }

    @Test
    public void prefetchIsHeldWhileOpenAndReleasedOnDestroyUnlessItsSessionIsCurrent() throws Exception {
        // Each activity carries a session id and a prefetch key. While open, the key is held under
        // its session in the store.
        ActivityController<BrowserLiteActivity> first = Robolectric.buildActivity(BrowserLiteActivity.class,
                open(PAGE).putExtra(BrowserLiteActivity.EXTRA_SESSION_ID, "s-first")
                        .putExtra(BrowserLiteActivity.EXTRA_POST_CLICK_PREFETCH_KEY, "k-first")).setup();
        assertTrue(heldKeys("s-first").contains("k-first"));
        ActivityController<BrowserLiteActivity> second = Robolectric.buildActivity(BrowserLiteActivity.class,
                open(PAGE).putExtra(BrowserLiteActivity.EXTRA_SESSION_ID, "s-second")
                        .putExtra(BrowserLiteActivity.EXTRA_POST_CLICK_PREFETCH_KEY, "k-second")).setup();

        // Both are destroyed in opening order. The second session is the current one, so its key
        // stays held while the first's is released.
        first.pause().stop().destroy();
        second.pause().stop().destroy();

        assertTrue(heldKeys("s-first").isEmpty());
        assertTrue(heldKeys("s-second").contains("k-second"));
        // Destroy also tears down the activity's WebView.
        assertTrue(shadowOf(webView(second.get())).wasDestroyCalled());
    }

    @SuppressWarnings("unchecked")
    private static Set<String> heldKeys(String sessionId) throws Exception {
        Field field = PostClickPrefetchStore.class.getDeclaredField("keysBySession");
        field.setAccessible(true);
        Set<String> keys = ((Map<String, Set<String>>) field.get(PostClickPrefetchStore.INSTANCE)).get(sessionId);
        return keys == null ? Set.of() : keys;
    }
}
