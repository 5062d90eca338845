package com.facebook.lite.layout;

import android.content.res.Resources;
import android.view.View;

/**
 * Hands a view's measured height to its listener whenever it changes; an unspecified height
 * (size 0) is not a measurement.
 */
public final class MeasureHelper {
    private final Resources resources;
    private final ValueListener listener;
    private int lastHeight = -1;

    public MeasureHelper(Resources resources, ValueListener listener) {
        this.resources = resources;
        this.listener = listener;
    }

    public void handleMeasure(View view, int heightMeasureSpec) {
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (height > 0 && height != lastHeight) {
            lastHeight = height;
            listener.setStoredValue(Math.min(height, resources.getDisplayMetrics().heightPixels));
        }
    }
}
