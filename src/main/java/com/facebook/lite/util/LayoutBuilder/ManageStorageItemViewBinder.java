/*
 * Builds a storage-list row on a RelativeLayout: a checkmark pinned to the start edge, a size text
 * pinned to the end edge, and between them a vertical column with a label and a hidden secondary
 * label. The column's position rules refer to the checkmark and size views by id, and those ids
 * tie the three pieces together. The constructor exposes the text views as final fields for
 * callers to fill, and getView returns the row root. LayoutUtils.init runs before any density
 * value is read, and the root is finished last.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.LayoutBinder;
import common.LayoutUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.lite.R;

public class ManageStorageItemViewBinder implements LayoutBinder {
    public final TextView checkmarkView;
    public final TextView labelView;
    public final TextView secondaryLabelView;
    public final TextView sizeView;
    public final RelativeLayout rootLayout;

    /**
     * viewGroup may be null, and then the root gets no size here. When attachToParent is true the
     * root is added to viewGroup and sized through its own params. When it is false, the size is
     * written to params built by LayoutUtils.createLayoutParams.
     */
    public ManageStorageItemViewBinder(Context context, ViewGroup viewGroup, boolean attachToParent) {
        LayoutUtils.init(context.getResources());
        this.rootLayout = new RelativeLayout(context);
        if (viewGroup != null) {
            ViewGroup.LayoutParams layoutParams;
            if (attachToParent) {
                viewGroup.addView(this.rootLayout);
                layoutParams = this.rootLayout.getLayoutParams();
            } else {
                layoutParams = LayoutUtils.createLayoutParams(viewGroup);
            }
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the row spans the parent's width and
            // wraps its content's height.
            layoutParams.width = -1;
            layoutParams.height = -2;
        }
        this.rootLayout.setBackgroundColor(-1);
        this.rootLayout.setPadding((int) (LayoutUtils.density * 4.0d), 0, 0, 0);
        this.checkmarkView = new TextView(context);
        this.rootLayout.addView(this.checkmarkView);
        this.checkmarkView.setId(R.id.manage_storage_item_checkmark);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.checkmarkView.getLayoutParams();
        layoutParams2.width = -2;
        layoutParams2.height = -2;
        // Rules 20 and 9 are ALIGN_PARENT_START and ALIGN_PARENT_LEFT. Setting both keeps the
        // checkmark at the leading edge whether or not start/end rules are honored.
        layoutParams2.addRule(20);
        layoutParams2.addRule(9);
        // 14 units of margin on every side frame the 20-unit checkmark; at density 2 that is 28 px
        // of margin around a 40 px box.
        int spacing = (int) (LayoutUtils.density * 14.0d);
        layoutParams2.topMargin = spacing;
        layoutParams2.leftMargin = spacing;
        layoutParams2.bottomMargin = spacing;
        layoutParams2.rightMargin = spacing;
        this.checkmarkView.setHeight((int) (LayoutUtils.density * 20.0d));
        this.checkmarkView.setWidth((int) (LayoutUtils.density * 20.0d));
        this.checkmarkView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_white_18dp, 0, 0, 0);
        this.checkmarkView.setTextColor(-1);
        this.checkmarkView.setTextSize(0, (float) (LayoutUtils.scaledDensity * 18.0d));
        LayoutUtils.finishLayout(this.checkmarkView);
        LinearLayout linearLayout = new LinearLayout(context);
        this.rootLayout.addView(linearLayout);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams3.width = -2;
        layoutParams3.height = -2;
        // Rules 1 and 17 (RIGHT_OF, END_OF) put the column after the checkmark, and rules 0 and 16
        // (LEFT_OF, START_OF) put it before the size view, so it is bounded on both sides. The
        // size view is added later, but RelativeLayout resolves these ids when it measures, so the
        // forward reference holds.
        layoutParams3.addRule(1, R.id.manage_storage_item_checkmark);
        layoutParams3.addRule(17, R.id.manage_storage_item_checkmark);
        layoutParams3.addRule(0, R.id.manage_storage_item_size);
        layoutParams3.addRule(16, R.id.manage_storage_item_size);
        linearLayout.setOrientation(1);
        spacing = (int) (LayoutUtils.density * 16.0d);
        // 16 units of start and end padding and 12 below. The space above comes from the label's
        // own top padding.
        linearLayout.setPadding(spacing, 0, spacing, (int) (LayoutUtils.density * 12.0d));
        this.labelView = new TextView(context);
        linearLayout.addView(this.labelView);
        this.labelView.setId(R.id.manage_storage_item_label);
        ViewGroup.LayoutParams layoutParams4 = this.labelView.getLayoutParams();
        layoutParams4.width = -2;
        layoutParams4.height = -2;
        // 12 units of top padding on the label supply the column's upper spacing.
        this.labelView.setPadding(0, (int) (LayoutUtils.density * 12.0d), 0, 0);
        this.labelView.setTextColor(-16777216);
        // Unit 0 is pixels, because the size is already multiplied by scaledDensity.
        this.labelView.setTextSize(0, (float) (LayoutUtils.scaledDensity * 16.0d));
        LayoutUtils.finishLayout(this.labelView);
        this.secondaryLabelView = new TextView(context);
        linearLayout.addView(this.secondaryLabelView);
        this.secondaryLabelView.setId(R.id.manage_storage_item_secondary_label);
        ViewGroup.LayoutParams layoutParams5 = this.secondaryLabelView.getLayoutParams();
        layoutParams5.width = -2;
        layoutParams5.height = -2;
        // Visibility 8 is GONE, so the secondary label takes no space until a caller shows it.
        this.secondaryLabelView.setVisibility(8);
        this.secondaryLabelView.setTextColor(-7498594);
        this.secondaryLabelView.setTextSize(0, (float) (LayoutUtils.scaledDensity * 12.0d));
        LayoutUtils.finishLayout(this.secondaryLabelView);
        LayoutUtils.finishLayout(linearLayout);
        this.sizeView = new TextView(context);
        this.rootLayout.addView(this.sizeView);
        this.sizeView.setId(R.id.manage_storage_item_size);
        // layoutParams2 is reused; the cast holds because sizeView's parent is the RelativeLayout
        // root.
        layoutParams2 = (RelativeLayout.LayoutParams) this.sizeView.getLayoutParams();
        layoutParams2.width = -2;
        layoutParams2.height = -2;
        // Rules 11 and 21 are ALIGN_PARENT_RIGHT and ALIGN_PARENT_END, which pin the size text to
        // the trailing edge.
        layoutParams2.addRule(11);
        layoutParams2.addRule(21);
        layoutParams2.rightMargin = (int) (LayoutUtils.density * 4.0d);
        // The end margin copies the right margin so both forms carry the same 4-unit gap, for
        // example 8 px at density 2.
        layoutParams2.setMarginEnd(layoutParams2.rightMargin);
        spacing = (int) (LayoutUtils.density * 12.0d);
        // 12 units of padding on every side enlarge the size text's box, for example 24 px per
        // side at density 2.
        this.sizeView.setPadding(spacing, spacing, spacing, spacing);
        this.sizeView.setTextColor(-12425294);
        this.sizeView.setTextSize(0, (float) (LayoutUtils.scaledDensity * 16.0d));
        LayoutUtils.finishLayout(this.sizeView);
        LayoutUtils.finishLayout(this.rootLayout);
    }

    @Override
    public final View getView(ViewGroup viewGroup) {
        return this.rootLayout;
    }
}
