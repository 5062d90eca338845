/*
 * Builds a hidden horizontal ProgressBar for screen transitions, drawn with a custom progress
 * drawable. When a parent is given, the bar is full width and 6 units tall. getView returns the
 * bar itself.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.LayoutBinder;
import common.LayoutUtils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.facebook.lite.R;

public class ScreenTransitionLoadingV2ViewBinder implements LayoutBinder {
    public final ProgressBar progressBar;

    public ScreenTransitionLoadingV2ViewBinder(Context context, ViewGroup viewGroup, boolean attachToParent) {
        Resources resources = context.getResources();
        LayoutUtils.init(resources);
        // Passing the horizontal style attribute as defStyleAttr makes this a bar rather than a
        // spinner; the null AttributeSet means no XML attributes apply.
        this.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        this.progressBar.setId(R.id.horizontalProgressV2);
        if (viewGroup != null) {
            ViewGroup.LayoutParams layoutParams;
            if (attachToParent) {
                viewGroup.addView(this.progressBar);
                layoutParams = this.progressBar.getLayoutParams();
            } else {
                layoutParams = LayoutUtils.createLayoutParams(viewGroup);
            }
            layoutParams.width = -1;
            // The bar is 6 units tall, truncated to whole pixels: 9 px at density 1.5, and 12 px
            // at density 2.
            layoutParams.height = (int) (LayoutUtils.density * 6.0d);
        }
        // The resource drawable takes the place of the progress drawable that the horizontal style
        // supplies.
        this.progressBar.setProgressDrawable(resources.getDrawable(R.drawable.screen_transition_progress));
        // Visibility 8 is GONE, so the bar takes no space until a caller shows it.
        this.progressBar.setVisibility(8);
        LayoutUtils.finishLayout(this.progressBar);
    }

    @Override
    public final View getView(ViewGroup viewGroup) {
        return this.progressBar;
    }
}
