/*
 * Builds a full-size transparent RelativeLayout that holds two hidden progress indicators: a
 * spinner centered in the layout and a thin horizontal bar across its width. The constructor
 * creates and configures every view in code. The public fields expose the indicators to callers,
 * and getView returns the root layout whatever its argument.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.lite.R;

public class ScreenTransitionLoadingViewBinder implements LayoutBinder {
    public final ProgressBar horizontalProgress;
    public final RelativeLayout rootLayout;
    public final ProgressBar spinner;

    public ScreenTransitionLoadingViewBinder(Context context, ViewGroup parent, boolean root) {
        Resources resources = context.getResources();
        LayoutUtils.initResources(resources);
        this.rootLayout = new RelativeLayout(context);
        // With a null parent, the root is left unattached and no params are set. When root is
        // true, the layout is added to parent first so the params it gets from parent can be
        // sized. Otherwise params are built from parent without adding the view.
        if (parent != null) {
            ViewGroup.LayoutParams layoutParams;
            if (root) {
                parent.addView(this.rootLayout);
                layoutParams = this.rootLayout.getLayoutParams();
            } else {
                layoutParams = LayoutUtils.createLayoutParams(parent);
            }
            // -1 is MATCH_PARENT, so the layout fills parent both ways.
            layoutParams.width = -1;
            layoutParams.height = -1;
        }
        // Color 0 is fully transparent, so what lies behind shows around the indicators.
        this.rootLayout.setBackgroundColor(0);
        this.spinner = new ProgressBar(context, null, android.R.attr.progressBarStyle);
        this.rootLayout.addView(this.spinner);
        this.spinner.setId(R.id.spinner);
        // The cast holds because RelativeLayout.addView gave the spinner RelativeLayout params.
        // Rule 13 is CENTER_IN_PARENT and -2 is WRAP_CONTENT.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.spinner.getLayoutParams();
        layoutParams2.width = -2;
        layoutParams2.height = -2;
        layoutParams2.addRule(13);
        // 8 is View.GONE: both indicators start hidden and take no space.
        this.spinner.setVisibility(8);
        LayoutUtils.finishView(this.spinner);
        this.horizontalProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        this.rootLayout.addView(this.horizontalProgress);
        this.horizontalProgress.setId(R.id.horizontalProgress);
        ViewGroup.LayoutParams layoutParams3 = this.horizontalProgress.getLayoutParams();
        layoutParams3.width = -1;
        // The height is 6 scaled by LayoutUtils.density and truncated, so density 1.5 gives 9
        // pixels. No rule is added, so the bar sits at the top of the RelativeLayout.
        layoutParams3.height = (int) (6.0d * LayoutUtils.density);
        this.horizontalProgress.setProgressDrawable(resources.getDrawable(R.drawable.screen_transition_progress));
        this.horizontalProgress.setVisibility(8);
        LayoutUtils.finishView(this.horizontalProgress);
        LayoutUtils.finishView(this.rootLayout);
    }

    @Override
    public final View getView(ViewGroup parent) {
        return this.rootLayout;
    }
}
