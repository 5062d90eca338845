/*
 * Builds a horizontal storage-list row in code: a weighted column holding a label with a hidden
 * secondary label beneath it, then a size text and a checkmark icon, all sized from LayoutUtils
 * density values. The constructor builds the whole tree in one pass. It exposes the four text
 * views as final fields for callers to fill, and getView returns the row root. LayoutUtils.init
 * runs before any density value is read. Each view gets LayoutUtils.finishLayout after its own
 * settings, and each parent is finished after its children.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.LayoutBinder;
import common.LayoutUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.lite.R;

public class ManageStorageItemV2ViewBinder implements LayoutBinder {
    public final TextView checkmarkView;
    public final TextView labelView;
    public final TextView secondaryLabelView;
    public final TextView sizeView;
    public final LinearLayout rootLayout;

    /**
     * viewGroup may be null, and then the root gets no size here. Otherwise the root is either
     * added to viewGroup and sized through its own params, or sized through params from
     * LayoutUtils.createLayoutParams without being added.
     */
    public ManageStorageItemV2ViewBinder(Context context, ViewGroup viewGroup, boolean attachToParent) {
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
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the row spans the parent's width and
            // is as tall as its content.
            layoutParams.width = -1;
            layoutParams.height = -2;
        }
        // The cast truncates: at density 1.5, 12 * 1.5 gives 18 px, while at 1.33 it gives 15.96
        // and becomes 15 px.
        int padding = (int) (LayoutUtils.density * 12.0d);
        this.rootLayout.setPadding(padding, 0, padding, 0);
        LinearLayout linearLayout = new LinearLayout(context);
        this.rootLayout.addView(linearLayout);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams2.width = -2;
        layoutParams2.height = -2;
        // Weight 1 gives the column all the width left after the size and checkmark views, which
        // pushes those two to the end of the horizontal root.
        layoutParams2.weight = 1.0F;
        padding = (int) (LayoutUtils.density * 12.0d);
        linearLayout.setPadding(0, padding, 0, padding);
        // Orientation 1 is vertical, so the secondary label stacks under the label.
        linearLayout.setOrientation(1);
        this.labelView = new TextView(context);
        linearLayout.addView(this.labelView);
        this.labelView.setId(R.id.manage_storage_item_label);
        ViewGroup.LayoutParams layoutParams3 = this.labelView.getLayoutParams();
        layoutParams3.width = -2;
        // The fixed line height uses scaledDensity, like the text size, so the 18-unit box grows
        // with the user's font scale along with the 14-unit text.
        layoutParams3.height = (int) (LayoutUtils.scaledDensity * 18.0d);
        this.labelView.setTextColor(-14277082);
        // Unit 0 is pixels, because the value is already multiplied by scaledDensity.
        this.labelView.setTextSize(0, (float) (LayoutUtils.scaledDensity * 14.0d));
        LayoutUtils.finishLayout(this.labelView);
        this.secondaryLabelView = new TextView(context);
        linearLayout.addView(this.secondaryLabelView);
        this.secondaryLabelView.setId(R.id.manage_storage_item_secondary_label);
        ViewGroup.LayoutParams layoutParams4 = this.secondaryLabelView.getLayoutParams();
        layoutParams4.width = -2;
        layoutParams4.height = (int) (LayoutUtils.scaledDensity * 18.0d);
        // Visibility 8 is GONE, so the secondary label takes no space until a caller shows it.
        this.secondaryLabelView.setVisibility(8);
        this.secondaryLabelView.setTextColor(-6710887);
        this.secondaryLabelView.setTextSize(0, (float) (LayoutUtils.scaledDensity * 14.0d));
        LayoutUtils.finishLayout(this.secondaryLabelView);
        LayoutUtils.finishLayout(linearLayout);
        this.sizeView = new TextView(context);
        this.rootLayout.addView(this.sizeView);
        this.sizeView.setId(R.id.manage_storage_item_size);
        // layoutParams2 is reused; the cast holds because sizeView's parent is the LinearLayout
        // root.
        layoutParams2 = (LinearLayout.LayoutParams) this.sizeView.getLayoutParams();
        layoutParams2.width = -2;
        layoutParams2.height = -2;
        // Gravity 17 is CENTER, which centers the size text vertically in the horizontal row.
        layoutParams2.gravity = 17;
        this.sizeView.setTextColor(-15173646);
        this.sizeView.setTextSize(0, (float) (LayoutUtils.scaledDensity * 14.0d));
        LayoutUtils.finishLayout(this.sizeView);
        this.checkmarkView = new TextView(context);
        this.rootLayout.addView(this.checkmarkView);
        this.checkmarkView.setId(R.id.manage_storage_item_checkmark);
        layoutParams2 = (LinearLayout.LayoutParams) this.checkmarkView.getLayoutParams();
        layoutParams2.width = -2;
        layoutParams2.height = -2;
        layoutParams2.leftMargin = (int) (LayoutUtils.density * 12.0d);
        layoutParams2.gravity = 17;
        // The checkmark is a fixed 24-unit square, for example 48 px at density 2.
        this.checkmarkView.setHeight((int) (LayoutUtils.density * 24.0d));
        this.checkmarkView.setWidth((int) (LayoutUtils.density * 24.0d));
        // The check icon is a left compound drawable, so the view shows the icon even though no
        // text is set here.
        this.checkmarkView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_white_18dp, 0, 0, 0);
        this.checkmarkView.setTextColor(-1);
        this.checkmarkView.setTextSize(0, (float) (LayoutUtils.scaledDensity * 18.0d));
        LayoutUtils.finishLayout(this.checkmarkView);
        LayoutUtils.finishLayout(this.rootLayout);
    }

    @Override
    public final View getView(ViewGroup viewGroup) {
        return this.rootLayout;
    }
}
