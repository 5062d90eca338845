/*
 * Fills a caller-supplied group with a snack bar row: a 24-unit icon, a weighted vertical column
 * holding the message text and a bottom button, and a trailing button. Views are added to parent
 * in that order, and each is configured after it is attached. Each container is finished only
 * after its children. getView hands back the group it is passed, and the root flag is not read.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.lite.R;

public class SnackBarV2ViewBinder implements LayoutBinder {
    public final TextView bottomButton;
    public final TextView button;
    public final ImageView icon;
    public final LinearLayout innerLayout;
    public final TextView text;

    /**
     * parent must be non-null and its addView must give children LinearLayout.LayoutParams. A null
     * parent throws NullPointerException at the first addView, and other params make the casts
     * below throw ClassCastException.
     */
    public SnackBarV2ViewBinder(Context context, ViewGroup parent, boolean root) {
        LayoutUtils.initResources(context.getResources());
        this.icon = new ImageView(context);
        parent.addView(this.icon);
        this.icon.setId(R.id.snack_bar_icon);
        LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) this.icon.getLayoutParams();
        // Sizes scale by LayoutUtils.density and truncate, so at density 2.0 the icon is 48 by 48
        // pixels with a 16-pixel end margin.
        layoutParams.height = (int) (24.0d * LayoutUtils.density);
        layoutParams.width = (int) (24.0d * LayoutUtils.density);
        // 16 is Gravity.CENTER_VERTICAL within the row.
        layoutParams.gravity = 16;
        // End and right margins get the same value, so the gap is equal whichever of the relative
        // or absolute margin applies.
        layoutParams.setMarginEnd((int) (8.0d * LayoutUtils.density));
        layoutParams.rightMargin = (int) (8.0d * LayoutUtils.density);
        LayoutUtils.finishView(this.icon);
        this.innerLayout = new LinearLayout(context);
        parent.addView(this.innerLayout);
        this.innerLayout.setId(R.id.snack_bar_inner_layout);
        android.widget.LinearLayout.LayoutParams layoutParams2 = (android.widget.LinearLayout.LayoutParams) this.innerLayout.getLayoutParams();
        // Width 0 with weight 1 makes the column's width come from the weight, taking the space
        // the icon and button leave in a horizontal row.
        layoutParams2.width = 0;
        layoutParams2.height = -2;
        layoutParams2.weight = 1.0f;
        // 1 is VERTICAL, so the text stacks above the bottom button.
        this.innerLayout.setOrientation(1);
        this.text = new TextView(context);
        this.innerLayout.addView(this.text);
        this.text.setId(R.id.snack_bar_text);
        ViewGroup.LayoutParams layoutParams3 = this.text.getLayoutParams();
        layoutParams3.width = -1;
        layoutParams3.height = -2;
        // -1 is opaque white.
        this.text.setTextColor(-1);
        // Unit 0 is pixels, so the size is converted up front: scaledDensity 2.0 gives 32 pixels.
        this.text.setTextSize(0, (float) (LayoutUtils.scaledDensity * 16.0d));
        LayoutUtils.finishView(this.text);
        this.bottomButton = new TextView(context);
        this.innerLayout.addView(this.bottomButton);
        this.bottomButton.setId(R.id.snack_bar_bottom_button);
        ViewGroup.LayoutParams layoutParams4 = this.bottomButton.getLayoutParams();
        layoutParams4.width = -2;
        layoutParams4.height = -2;
        // 17 is Gravity.CENTER. The padding is 2 units on top and bottom only, which is 4 pixels
        // at density 2.0.
        this.bottomButton.setGravity(17);
        int densityPixels = (int) (LayoutUtils.density * 2.0d);
        this.bottomButton.setPadding(0, densityPixels, 0, densityPixels);
        this.bottomButton.setTextColor(-1);
        // Style 1 is bold. Any exception from setTypeface is swallowed, so construction carries
        // on.
        try {
            this.bottomButton.setTypeface(Typeface.DEFAULT, 1);
        } catch (Exception e) {
        }
        this.bottomButton.setTextSize(0, (float) (LayoutUtils.scaledDensity * 16.0d));
        LayoutUtils.finishView(this.bottomButton);
        LayoutUtils.finishView(this.innerLayout);
        this.button = new TextView(context);
        parent.addView(this.button);
        this.button.setId(R.id.snack_bar_button);
        LinearLayout.LayoutParams layoutParams5 = (android.widget.LinearLayout.LayoutParams) this.button.getLayoutParams();
        layoutParams5.width = -2;
        layoutParams5.height = -2;
        layoutParams5.gravity = 16;
        // The 12-unit left margin is copied into the start margin so both agree; at density 2.0
        // each is 24 pixels.
        layoutParams5.leftMargin = (int) (12.0d * LayoutUtils.density);
        layoutParams5.setMarginStart(layoutParams5.leftMargin);
        this.button.setGravity(17);
        densityPixels = (int) (LayoutUtils.density * 2.0d);
        this.button.setPadding(0, densityPixels, 0, densityPixels);
        this.button.setTextColor(-1);
        try {
            this.button.setTypeface(Typeface.DEFAULT, 1);
        } catch (Exception e2) {
        }
        this.button.setTextSize(0, (float) (LayoutUtils.scaledDensity * 16.0d));
        LayoutUtils.finishView(this.button);
        LayoutUtils.finishView(parent);
    }

    @Override
    public final View getView(ViewGroup parent) {
        return parent;
    }
}
