/*
 * Shows a loading header with title, host and full-URL text lines above a simulated progress bar
 * while a page loads. The constructor inflates the header, builds the bar and starts its animation
 * right away, so no call is needed to begin. setLoadingScreenDisplayUrlEnabled sets a flag that
 * setTitleText reads at the moment it is called, so the flag must be set first to take effect.
 * setURLText reduces a URL to its host and writes it to both URL lines.
 */
package com.facebook.browser.lite.extensions.watchandbrowse;

import base.LoadingScreenLayout;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.facebook.browser.lite.BrowserLiteProgressBar;

import java.net.URI;
import java.net.URISyntaxException;

public class BrowserLiteHeaderLoadingScreen extends LoadingScreenLayout {
    /**
     * When true, setTitleText changes nothing, so the header keeps the full-URL line instead of
     * title and host.
     */
    private boolean displayUrlEnabled;
    private View headerView;
    private TextView fullUrlView;
    private TextView titleView;
    private TextView hostView;
    private BrowserLiteProgressBar progressBar;
    private ObjectAnimator progressAnimator;

    public BrowserLiteHeaderLoadingScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerView = LayoutInflater.from(getContext()).inflate(0, BrowserLiteHeaderLoadingScreen.this, false);
        BrowserLiteHeaderLoadingScreen.this.addView(headerView);
        fullUrlView = headerView.findViewById(0);
        fullUrlView.setText(0);
        titleView = headerView.findViewById(0);
        hostView = headerView.findViewById(0);
        headerView.findViewById(0);
        headerView.findViewById(0);
        headerView.findViewById(0);

        // Simulated progress that slows down and never quite reaches the maximum
        final int progressValue = 0, progressMax = 1000, progressNew = 990, animDuration = 10000;
        final float animPower = 4;
        progressBar = (BrowserLiteProgressBar) ((ViewStub) findViewById(0)).inflate();
        progressBar.getProgressDrawable().setColorFilter(-1, PorterDuff.Mode.SRC_IN);
        progressBar.setProgress(progressValue);
        progressBar.setVisibility(0);
        progressBar.setMax(progressMax);
        // Runs from 0 to 990 of a max of 1000 over 10 seconds, so the bar stops at 99% and never
        // shows completion by itself.
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progressValue, progressNew);
        progressAnimator.setDuration(animDuration);
        // A factor of 4 makes the bar move fast at first and crawl near the end.
        progressAnimator.setInterpolator(new DecelerateInterpolator(animPower));
        progressAnimator.start();
        headerView.setVisibility(0);
    }

    public void setLoadingScreenDisplayUrlEnabled(boolean enabled) {
        displayUrlEnabled = enabled;
    }

    public void setTitleText(String title) {
        // Only with the flag off: shows title and host (0 is VISIBLE) and removes the full-URL
        // line (8 is GONE).
        if (!displayUrlEnabled) {
            titleView.setText(title);
            titleView.setVisibility(0);
            hostView.setVisibility(0);
            fullUrlView.setVisibility(8);
        }
    }

    public void setURLText(String url) {
        // A null or empty URL is skipped, leaving the previous text in place.
        if (!TextUtils.isEmpty(url)) {
            // Show only the host; keep the original text if it cannot be parsed
            try {
                String host = new URI(url).getHost();
                if (host != null) {
                    url = host;
                }
            } catch (URISyntaxException unused) {
            }
            fullUrlView.setText(getContext().getString(0, url));
            hostView.setText(url);
        }
    }
}
