/*
 * Builds a full-size FrameLayout with a play icon centered on a dark circular background, and
 * returns the layout from getView. The image is the only child and sizes to its drawable.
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

import com.facebook.lite.R;

public class ZeroVideoPlaceholderViewBinder implements LayoutBinder {
    public final FrameLayout container;
    public final ImageView image;

    public ZeroVideoPlaceholderViewBinder(Context context, ViewGroup parent, boolean root) {
        Resources resources = context.getResources();
        LayoutUtils.initResources(resources);
        this.container = new FrameLayout(context);
        // A null parent skips sizing. If root is true, the container is attached so its params
        // come from parent; if false, params are only built from parent. Both branches fill
        // parent.
        if (parent != null) {
            ViewGroup.LayoutParams layoutParams;
            if (root) {
                parent.addView(this.container);
                layoutParams = this.container.getLayoutParams();
            } else {
                layoutParams = LayoutUtils.createLayoutParams(parent);
            }
            layoutParams.width = -1;
            layoutParams.height = -1;
        }
        this.image = new ImageView(context);
        this.container.addView(this.image);
        this.image.setId(R.id.zero_video_placeholder_image);
        // The cast holds because FrameLayout.addView gives children FrameLayout params. 17 is
        // Gravity.CENTER, so the icon sits in the middle.
        android.widget.FrameLayout.LayoutParams layoutParams2 = (android.widget.FrameLayout.LayoutParams) this.image.getLayoutParams();
        layoutParams2.width = -2;
        layoutParams2.height = -2;
        layoutParams2.gravity = 17;
        // The icon is the image content and the circle is the background, so the circle is drawn
        // under the icon and sized with the view.
        this.image.setImageResource(R.drawable.new_video_play_icon);
        this.image.setBackground(resources.getDrawable(R.drawable.black_transparent_circle_overlay));
        LayoutUtils.finishView(this.image);
        LayoutUtils.finishView(this.container);
    }

    @Override
    public final View getView(ViewGroup parent) {
        return this.container;
    }
}
