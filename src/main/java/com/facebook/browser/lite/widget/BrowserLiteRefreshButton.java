package com.facebook.browser.lite.widget;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.b.w;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * The refresh button of the browser UI.
 */
public class BrowserLiteRefreshButton extends ImageView {

    private boolean progressComplete;

    public BrowserLiteRefreshButton(Context context) {
        this(context, null);
    }

    public BrowserLiteRefreshButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrowserLiteRefreshButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        Drawable refreshButtonDrawable = (null);
        refreshButtonDrawable.setColorFilter(cf);

        Drawable refreshButtonCloseDrawable = (null);
        refreshButtonCloseDrawable.setColorFilter(cf);
    }

    public void setOnClickListener(w l) {
    }

    /**
     * Swaps the image and description only when progress crosses the complete/incomplete boundary,
     * so repeated updates on the same side of 100 leave them untouched.
     */
    public void setProgress(int progress) {
        // Updates are dropped while the button is not visible, so the flag can lag until the first
        // update after it is shown again.
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        if (progress == 100) {
            if (!progressComplete) {
                setImageDrawable(null);
                setContentDescription(null);
                progressComplete = true;
            }
        } else {
            if (progressComplete) {
                setImageDrawable(null);
                setContentDescription(null);
                progressComplete = false;
            }
        }
    }
}
