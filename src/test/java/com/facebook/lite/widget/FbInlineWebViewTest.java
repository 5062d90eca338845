/*
 * Exercises FbInlineWebView under Robolectric by passing WebProps to applyProps and reading the
 * results back from the WebView shadow. The first test covers the URL path. It checks the session
 * cookie seeded into the experiment preferences, the Accept-Language header and user-agent suffix
 * built from the default locale, and the height forced to MATCH_PARENT. It also drives the
 * listener and click callbacks through the installed WebViewClient and JavaScript interface. The
 * second test covers inline HTML data, passing a non-web scheme on to an activity, and routing
 * full-screen custom views into a holder's container.
 */
package com.facebook.lite.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import X.ExperimentConfig;
import X.InlineWebListener;

import com.facebook.lite.components.web.WebProps;
import com.facebook.lite.webviewholder.WebviewCustomViewHolder;
import com.facebook.lite.widget.webview.WatchAndInstallJavascriptInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FbInlineWebViewTest {
    /**
     * Every load in these tests uses this one page URL, so loaded and reported URLs can be
     * compared with it.
     */
    private static final String PAGE = "http://127.0.0.1/inline.html";

    /**
     * Only the URL-or-data switch, the inline data and the focus-on-load flag vary; every other
     * argument is fixed. The positional order must match the WebProps constructor, since many
     * booleans sit side by side and a shift would go unnoticed.
     */
    private static WebProps props(boolean useUrl, String data, boolean requestFocusOnLoad) {
        return new WebProps(PAGE, data, null, "utf-8", null, null, null, (byte) 0, 0, 0, useUrl, true, false,
                false, requestFocusOnLoad, false, false);
    }

    /**
     * The fixed 10 by 10 params give applyProps something to change; the first test expects the
     * height to come back as MATCH_PARENT.
     */
    private static FbInlineWebView newView() {
        FbInlineWebView view = new FbInlineWebView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        return view;
    }

    @Test
    public void loadsThePageWithTheSessionCookieAndReportsTheLoad() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the cookie string is already in the preferences when
        // applyProps runs.
        app.getSharedPreferences(ExperimentConfig.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("1733", "sid=abc; Domain=127.0.0.1").commit();
        List<String> events = new ArrayList<>();
        // Single-element arrays let the lambda record the clicked view, since captured locals must
        // be effectively final.
        View[] clicked = new View[1];
        WebProps props = props(true, null, true);
        props.listener = new InlineWebListener() {
            @Override
            public void onPageFinished(String url) {
                events.add("finished " + url);
            }

            @Override
            public void onLoadFailed(String url, int errorCode) {
                events.add("failed " + url + " " + errorCode);
            }
        };
        props.clickListener = v -> clicked[0] = v;
        FbInlineWebView view = newView();

        view.applyProps(props);

        // For a default locale of en_US the header is expected as "en-US", while the user-agent
        // suffix keeps the underscore form, as in " [package;en_US]".
        String locale = Locale.getDefault().toString();
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());
        assertEquals(locale.replace("_", "-"), shadowOf(view).getLastAdditionalHttpHeaders().get("Accept-Language"));
        // The cookie is expected to be stored for the page host and is read back through the https
        // form of that host.
        assertTrue(CookieManager.getInstance().getCookie("https://127.0.0.1").contains("sid=abc"));
        assertTrue(view.getSettings().getUserAgentString().endsWith(" [" + app.getPackageName() + ";" + locale + "]"));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height);

        WebViewClient client = shadowOf(view).getWebViewClient();
        // Set to true before onPageStarted, so the later assertion shows that a new page start
        // clears it.
        view.userClickedCurrentPage = true;
        client.onPageStarted(view, PAGE, null);
        client.onPageFinished(view, PAGE);
        // The error comes after onPageFinished, and the listener is expected to see both in that
        // order, with the error code appended to the failure.
        client.onReceivedError(view, WebViewClient.ERROR_CONNECT, "refused", PAGE);
        ((WatchAndInstallJavascriptInterface) shadowOf(view).getJavascriptInterface("WatchAndInstall")).onClick();

        assertFalse(view.getUserClickedCurrentPage());
        assertEquals(List.of("finished " + PAGE, "failed " + PAGE + " " + WebViewClient.ERROR_CONNECT), events);
        assertSame(view, clicked[0]);
    }

    @Test
    public void showsInlineDataAndHandsOtherSchemesAndFullScreenViewsOn() {
        Application app = RuntimeEnvironment.getApplication();
        FbInlineWebView view = newView();
        view.applyProps(props(false, "<p>hi</p>", false));

        assertEquals("<p>hi</p>", shadowOf(view).getLastLoadData().data);
        assertEquals("text/html", shadowOf(view).getLastLoadData().mimeType);
        // With inline data and no URL, no WatchAndInstall interface is expected to be installed.
        assertNull(shadowOf(view).getJavascriptInterface("WatchAndInstall"));

        WebViewClient client = shadowOf(view).getWebViewClient();
        // A web URL stays in the WebView (false); a tel: URL is claimed (true) and started as an
        // activity intent instead.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://127.0.0.1/next"));
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:123"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("tel:123", started.getDataString());
        // The intent is started from an application context, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        boolean[] hidden = new boolean[1];
        // With no custom view holder set, a full-screen request is expected to be refused at once
        // by calling its hide callback.
        chrome.onShowCustomView(new View(app), () -> hidden[0] = true);
        assertTrue(hidden[0]);
        FrameLayout container = new FrameLayout(app);
        // Once a holder wraps the container, the shown view becomes its first child, and hiding
        // removes it again.
        view.setCustomViewHolder(new WebviewCustomViewHolder(container));
        View video = new View(app);
        chrome.onShowCustomView(video, () -> { });
        assertSame(video, container.getChildAt(0));
        chrome.onHideCustomView();
        assertEquals(0, container.getChildCount());
    }
}
