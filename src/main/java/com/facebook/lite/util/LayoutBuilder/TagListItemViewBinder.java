/*
 * Fills a caller-supplied group with a tag list row: an image sized from the tag_item_size
 * dimension and a vertical column of name, subtitle and a debug source label. The subtitle and the
 * debug label start hidden. Views are attached before their params are edited, and each container
 * is finished after its children. getView returns the passed group, and attachRootToParent is not
 * read.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.lite.R;

public class TagListItemViewBinder implements LayoutBinder {
    public final TextView debugSourceIndicator;
    public final ImageView image;
    public final TextView name;
    public final TextView subtitle;

    /**
     * root must be non-null, since each top-level view is added to it directly.
     */
    public TagListItemViewBinder(Context context, ViewGroup root, boolean attachRootToParent) {
        Resources resources = context.getResources();
        LayoutUtils.initResources(resources);
        this.image = new ImageView(context);
        root.addView(this.image);
        this.image.setId(R.id.tag_image);
        ViewGroup.LayoutParams layoutParams = this.image.getLayoutParams();
        // getDimension returns pixels as a float, which is truncated here. Width and height both
        // use it, so the image is square.
        layoutParams.width = (int) resources.getDimension(R.dimen.tag_item_size);
        layoutParams.height = (int) resources.getDimension(R.dimen.tag_item_size);
        this.image.setBackground(resources.getDrawable(R.drawable.contact_list_image_background));
        LayoutUtils.finishView(this.image);
        // contentContainer gets no id and no field, so it can be reached only through its children
        // or root.
        LinearLayout contentContainer = new LinearLayout(context);
        root.addView(contentContainer);
        ViewGroup.LayoutParams layoutParams2 = contentContainer.getLayoutParams();
        layoutParams2.width = -1;
        layoutParams2.height = -2;
        // 16 is CENTER_VERTICAL and 1 is VERTICAL, so the texts stack and are centered vertically
        // in the column.
        contentContainer.setGravity(16);
        contentContainer.setOrientation(1);
        // The padding is horizontal only: 10 units each side, which is 20 pixels at density 2.0.
        int densityPixels = (int) (LayoutUtils.density * 10.0d);
        contentContainer.setPadding(densityPixels, 0, densityPixels, 0);
        this.name = new TextView(context);
        contentContainer.addView(this.name);
        this.name.setId(R.id.tag_name);
        ViewGroup.LayoutParams layoutParams3 = this.name.getLayoutParams();
        layoutParams3.width = -2;
        layoutParams3.height = -2;
        LayoutUtils.finishView(this.name);
        this.subtitle = new TextView(context);
        contentContainer.addView(this.subtitle);
        this.subtitle.setId(R.id.tag_subtitle);
        ViewGroup.LayoutParams layoutParams4 = this.subtitle.getLayoutParams();
        layoutParams4.width = -2;
        layoutParams4.height = -2;
        // 8 is GONE, so subtitle and debugSourceIndicator take no space until made visible; by
        // default only name shows.
        this.subtitle.setVisibility(8);
        LayoutUtils.finishView(this.subtitle);
        this.debugSourceIndicator = new TextView(context);
        contentContainer.addView(this.debugSourceIndicator);
        this.debugSourceIndicator.setId(R.id.tag_debug_source_indicator);
        ViewGroup.LayoutParams layoutParams5 = this.debugSourceIndicator.getLayoutParams();
        layoutParams5.width = -2;
        layoutParams5.height = -2;
        this.debugSourceIndicator.setVisibility(8);
        LayoutUtils.finishView(this.debugSourceIndicator);
        LayoutUtils.finishView(contentContainer);
        LayoutUtils.finishView(root);
    }

    @Override
    public final View getView(ViewGroup root) {
        return root;
    }
}
