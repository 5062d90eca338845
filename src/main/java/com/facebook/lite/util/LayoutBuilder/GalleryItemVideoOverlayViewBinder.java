/*
 * Builds a strip laid over a gallery video item: a padded FrameLayout with a fixed ARGB
 * background, holding a camcorder icon at the start edge and a white duration label at the end
 * edge. Both children wrap their content and are placed only by FrameLayout gravity, so each is
 * positioned independently of the other.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.lite.R;

public class GalleryItemVideoOverlayViewBinder
implements LayoutBinder {
    public final FrameLayout container;
    public final ImageView cameraIcon;
    public final TextView durationText;

    public GalleryItemVideoOverlayViewBinder(Context context, ViewGroup parent, boolean attach) {
        Resources resources = context.getResources();
        LayoutUtils.init(resources);
        this.container = new FrameLayout(context);
        if (parent != null) {
            ViewGroup.LayoutParams layoutParams;
            if (attach) {
                parent.addView(this.container);
                layoutParams = this.container.getLayoutParams();
            } else {
                layoutParams = LayoutUtils.createLayoutParams(parent);
            }
            // The cast requires the params, whether from addView or from
            // LayoutUtils.createLayoutParams, to be FrameLayout.LayoutParams; any other type
            // throws ClassCastException.
            FrameLayout.LayoutParams containerLayoutParams = (FrameLayout.LayoutParams)layoutParams;
            containerLayoutParams.width = -1;
            containerLayoutParams.height = -2;
            // Width -1 (MATCH_PARENT), height -2 (WRAP_CONTENT) and gravity 80 (BOTTOM) make this
            // a full-width strip on the parent's bottom edge.
            containerLayoutParams.gravity = 80;
        }
        // One dimension resource, truncated to int, pads all four sides equally.
        this.container.setPadding((int)resources.getDimension(R.dimen.gallery_video_item_overlay_padding), (int)resources.getDimension(R.dimen.gallery_video_item_overlay_padding), (int)resources.getDimension(R.dimen.gallery_video_item_overlay_padding), (int)resources.getDimension(R.dimen.gallery_video_item_overlay_padding));
        this.container.setBackgroundColor(-2013265920);
        this.cameraIcon = new ImageView(context);
        this.container.addView(this.cameraIcon);
        this.cameraIcon.setId(R.id.camcorder_icon);
        FrameLayout.LayoutParams cameraIconLayoutParams = (FrameLayout.LayoutParams)this.cameraIcon.getLayoutParams();
        cameraIconLayoutParams.width = -2;
        cameraIconLayoutParams.height = -2;
        // 8388611 is Gravity.START.
        cameraIconLayoutParams.gravity = 8388611;
        this.cameraIcon.setImageResource(R.drawable.camcorder_icon);
        LayoutUtils.register(this.cameraIcon);
        this.durationText = new TextView(context);
        this.container.addView(this.durationText);
        this.durationText.setId(R.id.video_duration);
        FrameLayout.LayoutParams durationLayoutParams = (FrameLayout.LayoutParams)this.durationText.getLayoutParams();
        durationLayoutParams.width = -2;
        durationLayoutParams.height = -2;
        // 8388613 is Gravity.END; gravity 16 centres the text vertically within the label's own
        // bounds.
        durationLayoutParams.gravity = 8388613;
        this.durationText.setGravity(16);
        this.durationText.setTextColor(-1);
        // The size comes straight from a dimension resource in pixels (unit 0), so it is not
        // multiplied by LayoutUtils.fontScale.
        this.durationText.setTextSize(0, resources.getDimension(R.dimen.video_duration_text_size));
        LayoutUtils.register(this.durationText);
        LayoutUtils.register(this.container);
    }

    @Override
    public final View getView(ViewGroup parent) {
        return this.container;
    }
}
