/*
 * Builds a FrameLayout holding a play-icon ImageView that fills it and starts hidden; a caller
 * shows the icon by changing its visibility. getView returns the frame. When a parent is given,
 * the frame fills it in both directions; when viewGroup is null, no size is set here.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.LayoutBinder;
import common.LayoutUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.lite.R;

public class PlayButtonViewBinder implements LayoutBinder {
    public final ImageView playButtonView;
    public final FrameLayout rootLayout;

    public PlayButtonViewBinder(Context context, ViewGroup viewGroup, boolean attachToParent) {
        LayoutUtils.init(context.getResources());
        this.rootLayout = new FrameLayout(context);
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
        this.playButtonView = new ImageView(context);
        this.rootLayout.addView(this.playButtonView);
        this.playButtonView.setId(R.id.play_button);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.playButtonView.getLayoutParams();
        layoutParams2.width = -1;
        layoutParams2.height = -1;
        // Gravity 17 is CENTER. Because the ImageView matches the frame, its default FIT_CENTER
        // scale type is what centers the drawable.
        layoutParams2.gravity = 17;
        this.playButtonView.setImageResource(R.drawable.video_play_icon);
        // Visibility 8 is GONE, so the icon neither draws nor takes space until a caller shows it.
        this.playButtonView.setVisibility(8);
        LayoutUtils.finishLayout(this.playButtonView);
        LayoutUtils.finishLayout(this.rootLayout);
    }

    @Override
    public final View getView(ViewGroup viewGroup) {
        return this.rootLayout;
    }
}
