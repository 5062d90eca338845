/*
 * Builds a filter-list item on a RelativeLayout with id media_picker_filter_item: a rounded icon
 * that starts hidden, and a text placed after it, both vertically centered. The text's position
 * rules refer to the icon by its id, and getView returns the item root. LayoutUtils.init runs
 * before the views are built, and the root is finished after its children.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.LayoutBinder;
import common.LayoutUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.lite.R;
import com.facebook.lite.widget.RoundedIconImageView;

public class MediaPickerFilterItemViewBinder implements LayoutBinder {
    public final RelativeLayout itemLayout;
    public final RoundedIconImageView iconView;
    public final TextView textView;

    /**
     * viewGroup may be null, and then the item gets no size here. Otherwise the item is either
     * added to viewGroup and sized through its own params, or sized through params built by
     * LayoutUtils.createLayoutParams.
     */
    public MediaPickerFilterItemViewBinder(Context context, ViewGroup viewGroup, boolean attachToParent) {
        LayoutUtils.init(context.getResources());
        this.itemLayout = new RelativeLayout(context);
        this.itemLayout.setId(R.id.media_picker_filter_item);
        if (viewGroup != null) {
            ViewGroup.LayoutParams layoutParams;
            if (attachToParent) {
                viewGroup.addView(this.itemLayout);
                layoutParams = this.itemLayout.getLayoutParams();
            } else {
                layoutParams = LayoutUtils.createLayoutParams(viewGroup);
            }
            layoutParams.width = -1;
            // Both dimensions are -1 (MATCH_PARENT), so the item fills its parent in each
            // direction.
            layoutParams.height = -1;
        }
        this.iconView = new RoundedIconImageView(context);
        this.itemLayout.addView(this.iconView);
        this.iconView.setId(R.id.media_picker_filter_item_icon);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.iconView.getLayoutParams();
        layoutParams2.width = -2;
        layoutParams2.height = -2;
        // Rule 15 is CENTER_VERTICAL; the text uses the same rule so both line up on one axis.
        layoutParams2.addRule(15);
        // With adjusted view bounds, the wrap-content icon follows the drawable's proportions, and
        // CENTER_CROP fills that box, cropping any overflow.
        this.iconView.setAdjustViewBounds(true);
        this.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Visibility 8 is GONE, so the icon takes no space until a caller shows it.
        this.iconView.setVisibility(8);
        LayoutUtils.finishLayout(this.iconView);
        this.textView = new TextView(context);
        this.itemLayout.addView(this.textView);
        this.textView.setId(R.id.media_picker_filter_item_text);
        layoutParams2 = (RelativeLayout.LayoutParams) this.textView.getLayoutParams();
        // Rules 1 and 17 (RIGHT_OF and END_OF) place the text after the icon in both left/right
        // and start/end terms.
        layoutParams2.addRule(1, R.id.media_picker_filter_item_icon);
        layoutParams2.addRule(17, R.id.media_picker_filter_item_icon);
        layoutParams2.width = -2;
        layoutParams2.height = -2;
        layoutParams2.addRule(15);
        LayoutUtils.finishLayout(this.textView);
        LayoutUtils.finishLayout(this.itemLayout);
    }

    @Override
    public final View getView(ViewGroup viewGroup) {
        return this.itemLayout;
    }
}
