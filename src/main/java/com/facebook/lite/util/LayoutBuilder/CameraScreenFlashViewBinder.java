/*
 * Creates one white ScreenFlashView, hidden. When a parent is given it is full width with
 * wrap-content height, added only if attachToParent is set. getView returns the view.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.LayoutBinder;
import common.LayoutUtils;
import common.ScreenFlashView;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.facebook.lite.R;

public class CameraScreenFlashViewBinder implements LayoutBinder {
	public final ScreenFlashView screenFlash;

	public CameraScreenFlashViewBinder(Context context, ViewGroup parent, boolean attachToParent) {
		LayoutUtils.setup(context.getResources());
        screenFlash = new ScreenFlashView(context);
        screenFlash.setBackgroundColor(Color.WHITE);
		screenFlash.setId(R.id.camera_screen_flash);
		// With a null parent, no size is set here.
		if (parent != null) {
			ViewGroup.LayoutParams layoutParams;
			if (attachToParent) {
				parent.addView(screenFlash);
				layoutParams = screenFlash.getLayoutParams();
			} else {
				layoutParams = LayoutUtils.layoutParamsOf(parent);
			}
			layoutParams.width = LayoutParams.MATCH_PARENT;
			// The height follows the view's own measurement, not the parent's height.
			layoutParams.height = LayoutParams.WRAP_CONTENT;
		}
		// Hidden views take no space, so the flash has no effect on layout until a caller shows
		// it.
		screenFlash.setVisibility(View.GONE);
		LayoutUtils.finishView(screenFlash);
	}

	@Override
	public final View getView(ViewGroup parent) {
		return screenFlash;
	}

}
