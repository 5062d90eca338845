/*
 * Builds a media thumbnail cell on a RelativeLayout: a GalleryImageView filling the cell, a
 * full-size plain View stacked over it, and a caption text. RelativeLayout draws children in the
 * order they were added, so the foreground view overlays the image and the caption overlays both.
 * The three children are exposed as final fields, and getView returns the cell root.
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
import com.facebook.lite.widget.GalleryImageView;

public class MediaPickerThumbnailViewBinder implements LayoutBinder {
    public final TextView captionView;
    public final View foregroundView;
    public final GalleryImageView thumbnailView;
    public final RelativeLayout rootLayout;

    public MediaPickerThumbnailViewBinder(Context context, ViewGroup viewGroup, boolean attachToParent) {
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
            layoutParams.width = -1;
            layoutParams.height = -1;
        }
        GalleryImageView galleryImageView = new GalleryImageView(context);
        // aspectRatio is set on the concrete GalleryImageView before it is stored in the final
        // field and added to the cell.
        galleryImageView.aspectRatio = 1.0F;
        this.thumbnailView = galleryImageView;
        this.rootLayout.addView(this.thumbnailView);
        this.thumbnailView.setId(R.id.thumbnail);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.thumbnailView.getLayoutParams();
        layoutParams2.width = -1;
        layoutParams2.height = -1;
        // Rule 13 is CENTER_IN_PARENT. With both dimensions matching the parent, the image covers
        // the cell, and CENTER_CROP fills it without distortion by cropping any overflow.
        layoutParams2.addRule(13);
        this.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutUtils.finishLayout(this.thumbnailView);
        // The foreground View has no content set here. Because it matches the parent in both
        // directions, anything a caller draws on it covers the whole thumbnail.
        this.foregroundView = new View(context);
        this.rootLayout.addView(this.foregroundView);
        this.foregroundView.setId(R.id.foreground);
        ViewGroup.LayoutParams layoutParams3 = this.foregroundView.getLayoutParams();
        layoutParams3.width = -1;
        layoutParams3.height = -1;
        LayoutUtils.finishLayout(this.foregroundView);
        // The caption has no position rules, so RelativeLayout places it at the cell's top-left
        // corner.
        this.captionView = new TextView(context);
        this.rootLayout.addView(this.captionView);
        this.captionView.setId(R.id.thumbnail_caption);
        layoutParams3 = this.captionView.getLayoutParams();
        layoutParams3.width = -2;
        layoutParams3.height = -2;
        LayoutUtils.finishLayout(this.captionView);
        LayoutUtils.finishLayout(this.rootLayout);
    }

    @Override
    public final View getView(ViewGroup viewGroup) {
        return this.rootLayout;
    }
}
