package X;

import android.webkit.WebSettings;

/**
 * A web view's settings, with the few changes the app makes to them.
 */
public final class WebSecureSettings {
    public final WebSettings webSettings;

    public WebSecureSettings(WebSettings webSettings) {
        this.webSettings = webSettings;
    }

    /** Lets media (a call's audio and video) play without a tap first. */
    public void enableMediaAutoplay() {
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }
}
