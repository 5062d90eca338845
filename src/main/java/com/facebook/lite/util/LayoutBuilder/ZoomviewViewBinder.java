/*
 * Creates a PhotoView with a fixed id and an opaque black background, sizes it to fill parent when
 * a parent is given, and returns it from getView.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.lite.R;
import com.facebook.lite.photoview.PhotoView;

public class ZoomviewViewBinder implements LayoutBinder {
    public final PhotoView photoView;

    public ZoomviewViewBinder(Context context, ViewGroup parent, boolean root) {
        LayoutUtils.initResources(context.getResources());
        this.photoView = new PhotoView(context);
        this.photoView.setId(R.id.zoomView);
        // If root is true, the view is attached so parent supplies its params; if false, params
        // are built from parent without attaching. A null parent skips both.
        if (parent != null) {
            ViewGroup.LayoutParams layoutParams;
            if (root) {
                parent.addView(this.photoView);
                layoutParams = this.photoView.getLayoutParams();
            } else {
                layoutParams = LayoutUtils.createLayoutParams(parent);
            }
            layoutParams.width = -1;
            layoutParams.height = -1;
        }
        // -16777216 is 0xFF000000, opaque black. The view is not hidden.
        this.photoView.setBackgroundColor(-16777216);
        LayoutUtils.finishView(this.photoView);
    }

    @Override
    public final View getView(ViewGroup parent) {
        return this.photoView;
    }
}
