/*
 * Builds a horizontal banner inside the given parent: a body text that takes the leftover width,
 * and a call-to-action text sized to its content. Both texts are exposed as final fields. Unlike
 * binders that return their own root, getView hands back the parent, and the constructor finishes
 * the parent's layout after the banner's.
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

public class MediaPickerBannerViewBinder implements LayoutBinder {
    public final TextView bodyTextView;
    public final LinearLayout bannerLayout;
    public final TextView ctaTextView;

    /**
     * viewGroup must be non-null, because the banner is added to it directly. The banner always
     * spans the parent's width (-1) and wraps its content's height (-2).
     */
    public MediaPickerBannerViewBinder(Context context, ViewGroup viewGroup, boolean attachToParent) {
        LayoutUtils.init(context.getResources());
        this.bannerLayout = new LinearLayout(context);
        viewGroup.addView(this.bannerLayout);
        this.bannerLayout.setId(R.id.media_picker_banner);
        ViewGroup.LayoutParams layoutParams = this.bannerLayout.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
        // Orientation 0 is horizontal, which places the body text and the call-to-action side by
        // side.
        this.bannerLayout.setOrientation(0);
        this.bodyTextView = new TextView(context);
        this.bannerLayout.addView(this.bodyTextView);
        this.bodyTextView.setId(R.id.mediaPickerBannerBodyText);
        layoutParams = this.bodyTextView.getLayoutParams();
        // The body text fills the width left over by the call-to-action text.
        layoutParams.width = 0;
        ((LinearLayout.LayoutParams) layoutParams).weight = 1f;
        layoutParams.height = -2;
        LayoutUtils.finishLayout(this.bodyTextView);
        this.ctaTextView = new TextView(context);
        this.bannerLayout.addView(this.ctaTextView);
        this.ctaTextView.setId(R.id.mediaPickerBannerCTAText);
        layoutParams = this.ctaTextView.getLayoutParams();
        layoutParams.width = -2;
        layoutParams.height = -2;
        LayoutUtils.finishLayout(this.ctaTextView);
        // The children are finished first, then the banner, then the parent last.
        LayoutUtils.finishLayout(this.bannerLayout);
        LayoutUtils.finishLayout(viewGroup);
    }

    // The banner is always added to the given parent, which serves as the root view.
    @Override
    public final View getView(ViewGroup viewGroup) {
        return viewGroup;
    }
}
