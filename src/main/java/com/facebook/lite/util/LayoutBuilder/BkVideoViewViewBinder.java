/*
 * Adds one visible, centred FrameLayout with the id video_view to the given parent, sized to fill
 * it. Unlike the other binders here, it always attaches and ignores attachToParent, so parent must
 * not be null. getView hands back the parent, not the new frame.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.LayoutBinder;
import common.LayoutUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.lite.R;

public class BkVideoViewViewBinder implements LayoutBinder {
	public final FrameLayout videoView;

	public BkVideoViewViewBinder(Context context, ViewGroup parent, boolean attachToParent) {
		LayoutUtils.setup(context.getResources());
        videoView = new FrameLayout(context);
		parent.addView(videoView);
        videoView.setId(R.id.video_view);
		// The cast only succeeds if the parent generates FrameLayout.LayoutParams, as a
		// FrameLayout does. Any other kind of params throws ClassCastException.
		FrameLayout.LayoutParams videoViewParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
		videoViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		videoViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        videoViewParams.gravity = Gravity.CENTER;
        videoView.setVisibility(View.VISIBLE);
		LayoutUtils.finishView(videoView);
		// The parent is finished as well, after its new child.
		LayoutUtils.finishView(parent);
	}

    @Override
	public final View getView(ViewGroup parent) {
		// Returns the parent that was passed in, not the videoView field.
		return parent;
	}

}
