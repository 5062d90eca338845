/*
 * Builds a horizontal, vertically centered row: a text anchor followed by an icon image. The text
 * and icon are exposed as final fields, and getView returns the row root. When a parent is given,
 * the row fills it in both directions; when viewGroup is null, no size is set here.
 * LayoutUtils.init runs before the margin is computed from density.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.LayoutBinder;
import common.LayoutUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.lite.R;

public class MediaPickerFilterViewBinder implements LayoutBinder {
    public final TextView anchorTextView;
    public final ImageView iconView;
    public final LinearLayout rootLayout;

    public MediaPickerFilterViewBinder(Context context, ViewGroup viewGroup, boolean attachToParent) {
        LayoutUtils.init(context.getResources());
        this.rootLayout = new LinearLayout(context);
        if (viewGroup != null) {
            ViewGroup.LayoutParams layoutParams;
            if (attachToParent) {
                viewGroup.addView(this.rootLayout);
                layoutParams = this.rootLayout.getLayoutParams();
            } else {
                layoutParams = LayoutUtils.createLayoutParams(viewGroup);
            }
            layoutParams.width = -1;
            layoutParams.height = -1;
        }
        // Gravity 16 is CENTER_VERTICAL, which lines the text and icon up on one horizontal axis.
        // Orientation 0 keeps them side by side.
        this.rootLayout.setGravity(16);
        this.rootLayout.setOrientation(0);
        this.anchorTextView = new TextView(context);
        this.rootLayout.addView(this.anchorTextView);
        this.anchorTextView.setId(R.id.anchorTextView);
        ViewGroup.LayoutParams layoutParams2 = this.anchorTextView.getLayoutParams();
        layoutParams2.width = -2;
        layoutParams2.height = -2;
        LayoutUtils.finishLayout(this.anchorTextView);
        this.iconView = new ImageView(context);
        this.rootLayout.addView(this.iconView);
        this.iconView.setId(R.id.icon);
        // A MarginLayoutParams cast is enough to set the margin, because LinearLayout's params
        // extend it.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.iconView.getLayoutParams();
        marginLayoutParams.width = -2;
        marginLayoutParams.height = -2;
        // The icon sits 8 units after the text, for example 16 px at density 2 or 12 px at density
        // 1.5.
        marginLayoutParams.leftMargin = (int) (LayoutUtils.density * 8.0d);
        LayoutUtils.finishLayout(this.iconView);
        LayoutUtils.finishLayout(this.rootLayout);
    }

    @Override
    public final View getView(ViewGroup viewGroup) {
        return this.rootLayout;
    }
}
