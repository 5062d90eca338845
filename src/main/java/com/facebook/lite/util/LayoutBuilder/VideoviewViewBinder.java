/*
 * Creates an FBFullScreenVideoView with autoplay off and its media controller enabled, and gives
 * it an id and a black background. When a parent is given, the view is sized to fill it. getView
 * returns that view.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;
import X.PlatformFlags;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.lite.R;
import com.facebook.lite.widget.video.FBFullScreenVideoView;

public class VideoviewViewBinder implements LayoutBinder {
    public final FBFullScreenVideoView videoView;

    public VideoviewViewBinder(Context context, ViewGroup parent, boolean root) {
        LayoutUtils.initResources(context.getResources());
        boolean initialState = FBFullScreenVideoView.initialState;
        // PlatformFlags.defaultStyle is passed as the style attribute and 0 as the style resource.
        FBFullScreenVideoView view = new FBFullScreenVideoView(context, null, PlatformFlags.defaultStyle, 0);
        view.autoPlay = false;
        view.mediaController.setEnabled(true);
        this.videoView = view;
        this.videoView.setId(R.id.videoview);
        // A null parent means no params. If root is true, the view is attached and then the params
        // parent gave it are filled; if false, params are only built from parent.
        if (parent != null) {
            ViewGroup.LayoutParams layoutParams;
            if (root) {
                parent.addView(this.videoView);
                layoutParams = this.videoView.getLayoutParams();
            } else {
                layoutParams = LayoutUtils.createLayoutParams(parent);
            }
            layoutParams.width = -1;
            layoutParams.height = -1;
        }
        // -16777216 is 0xFF000000, opaque black. The view is left visible.
        this.videoView.setBackgroundColor(-16777216);
        LayoutUtils.finishView(this.videoView);
    }

    @Override
    public final View getView(ViewGroup parent) {
        return this.videoView;
    }
}
