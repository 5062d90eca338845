/*
 * Shows one of two preloaded icons, picked by setProgress from page-load progress. Each
 * constructor leads into the three-argument one, which loads both icons. setColorFilter tints both
 * icons, so whichever one setProgress shows next is already tinted.
 */
package com.facebook.browser.lite.widget;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.b.w;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.facebook.lite.R;

/**
 * The refresh button of the browser UI.
 */
public class BrowserLiteRefreshButton extends ImageView {

    private final Drawable refreshButtonDrawable;
    private final Drawable refreshButtonCloseDrawable;
    /**
     * Starts false, so setProgress(40) before any 100 changes nothing. The first setProgress(100)
     * shows the refresh icon, and a later setProgress(40) then shows the close icon.
     */
    private boolean progressComplete;

    public BrowserLiteRefreshButton(Context context) {
        this(context, null);
    }

    public BrowserLiteRefreshButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrowserLiteRefreshButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshButtonDrawable = context.getDrawable(R.drawable.browser_refresh_icon);
        refreshButtonCloseDrawable = context.getDrawable(R.drawable.browser_refresh_close_icon);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // The filter is set on the drawables rather than on the view, so each icon keeps it when
        // setImageDrawable swaps them.
        refreshButtonDrawable.setColorFilter(cf);
        refreshButtonCloseDrawable.setColorFilter(cf);
    }

    public void setOnClickListener(w l) {
    }

    /**
     * Swaps the image and description only when progress crosses the complete/incomplete boundary
     * (refresh once complete, close while loading), so repeated updates on the same side of 100
     * leave them untouched.
     */
    public void setProgress(int progress) {
        // A hidden button ignores updates, so progressComplete keeps its old value and the icon
        // catches up only on a later call made while visible.
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        if (progress == 100) {
            if (!progressComplete) {
                setImageDrawable(refreshButtonDrawable);
                setContentDescription(getContext().getString(R.string.browser_refresh));
                progressComplete = true;
            }
        } else {
            if (progressComplete) {
                setImageDrawable(refreshButtonCloseDrawable);
                setContentDescription(getContext().getString(R.string.browser_refresh_close));
                progressComplete = false;
            }
        }
    }
}
