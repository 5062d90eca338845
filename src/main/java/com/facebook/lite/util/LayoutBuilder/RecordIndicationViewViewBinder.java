/*
 * Builds a single RecordingIndicationView with fixed padding that starts hidden. When a parent is
 * given, the view wraps its content and gets 2-unit side margins. getView returns that view
 * itself.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.LayoutBinder;
import common.LayoutUtils;
import common.RecordingIndicationView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.lite.R;

public class RecordIndicationViewViewBinder implements LayoutBinder {
    public final RecordingIndicationView indicationView;

    public RecordIndicationViewViewBinder(Context context, ViewGroup viewGroup, boolean attachToParent) {
        LayoutUtils.init(context.getResources());
        this.indicationView = new RecordingIndicationView(context);
        this.indicationView.setId(R.id.recording_indication_view);
        if (viewGroup != null) {
            ViewGroup.LayoutParams layoutParams;
            if (attachToParent) {
                viewGroup.addView(this.indicationView);
                layoutParams = this.indicationView.getLayoutParams();
            } else {
                layoutParams = LayoutUtils.createLayoutParams(viewGroup);
            }
            // The cast needs margin-capable params, from either the parent or
            // LayoutUtils.createLayoutParams; plain ViewGroup.LayoutParams would throw
            // ClassCastException.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.width = -2;
            marginLayoutParams.height = -2;
            marginLayoutParams.leftMargin = (int) (LayoutUtils.density * 2.0d);
            // The right margin copies the left one, giving 2 units on each side, for example 4 px
            // at density 2.
            marginLayoutParams.rightMargin = marginLayoutParams.leftMargin;
        }
        int horizontalPadding = (int) (LayoutUtils.density * 12.0d);
        // The padding is uneven: 12 units at the sides, 55 on top and 40 below. At density 2 that
        // is 24, 110, 24 and 80 px.
        this.indicationView.setPadding(horizontalPadding, (int) (LayoutUtils.density * 55.0d), horizontalPadding, (int) (LayoutUtils.density * 40.0d));
        // Visibility 8 is GONE, so the view takes no space until a caller shows it.
        this.indicationView.setVisibility(8);
        LayoutUtils.finishLayout(this.indicationView);
    }

    @Override
    public final View getView(ViewGroup viewGroup) {
        return this.indicationView;
    }
}
