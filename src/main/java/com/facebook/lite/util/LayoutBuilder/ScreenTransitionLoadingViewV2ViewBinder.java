/*
 * Wraps one ScreenTransitionLoadingViewV2, set up through its static configure method, in a binder
 * whose getView returns that view. It gets a fixed id, is sized to parent width and its own
 * content height, and starts hidden.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.lite.R;
import com.facebook.lite.widget.ScreenTransitionLoadingViewV2;

public class ScreenTransitionLoadingViewV2ViewBinder implements LayoutBinder {
    public final ScreenTransitionLoadingViewV2 loadingView;

    public ScreenTransitionLoadingViewV2ViewBinder(Context context, ViewGroup parent, boolean root) {
        LayoutUtils.initResources(context.getResources());
        this.loadingView = new ScreenTransitionLoadingViewV2(context);
        ScreenTransitionLoadingViewV2.configure(this.loadingView);
        this.loadingView.setId(R.id.screen_transition_loading_view_v2);
        // A null parent leaves the view unattached with no params. If root is true, it is added to
        // parent before the params parent assigned are sized; if false, params are built from
        // parent without adding it.
        if (parent != null) {
            ViewGroup.LayoutParams layoutParams;
            if (root) {
                parent.addView(this.loadingView);
                layoutParams = this.loadingView.getLayoutParams();
            } else {
                layoutParams = LayoutUtils.createLayoutParams(parent);
            }
            layoutParams.width = -1;
            layoutParams.height = -2;
        }
        // 8 is View.GONE, so the view is hidden and takes no space until shown.
        this.loadingView.setVisibility(8);
        LayoutUtils.finishView(this.loadingView);
    }

    @Override
    public final View getView(ViewGroup parent) {
        return this.loadingView;
    }
}
