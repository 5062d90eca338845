/*
 * Builds a LinearLayout holding one large-style ProgressBar that fills it, and returns the layout
 * from getView. When a parent is given, the container is sized to fill it.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.lite.R;

public class SpinnerViewViewBinder implements LayoutBinder {
    public final LinearLayout container;
    public final ProgressBar spinner;

    public SpinnerViewViewBinder(Context context, ViewGroup parent, boolean root) {
        LayoutUtils.initResources(context.getResources());
        this.container = new LinearLayout(context);
        // A null parent skips sizing. If root is true, the container is added to parent before the
        // params it got are edited; if false, params are built from parent.
        if (parent != null) {
            ViewGroup.LayoutParams layoutParams;
            if (root) {
                parent.addView(this.container);
                layoutParams = this.container.getLayoutParams();
            } else {
                layoutParams = LayoutUtils.createLayoutParams(parent);
            }
            layoutParams.width = -1;
            layoutParams.height = -1;
        }
        this.spinner = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        this.container.addView(this.spinner);
        this.spinner.setId(R.id.spinner);
        ViewGroup.LayoutParams layoutParams2 = this.spinner.getLayoutParams();
        // -1 on both axes stretches the spinner over the whole container. The spinner is not
        // hidden, so it shows as soon as the container does.
        layoutParams2.width = -1;
        layoutParams2.height = -1;
        LayoutUtils.finishView(this.spinner);
        LayoutUtils.finishView(this.container);
    }

    @Override
    public final View getView(ViewGroup parent) {
        return this.container;
    }
}
