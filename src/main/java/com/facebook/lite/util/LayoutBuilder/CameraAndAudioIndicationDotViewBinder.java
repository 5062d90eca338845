/*
 * Creates one IndicationDotView, hidden, with a 16dp square size and 16dp margins on every side.
 * It is added to the parent only when attachToParent is set, and it is what getView returns.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.IndicationDotView;
import common.LayoutBinder;
import common.LayoutUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.lite.R;

public class CameraAndAudioIndicationDotViewBinder implements LayoutBinder {
	public final IndicationDotView indicationDot;

	public CameraAndAudioIndicationDotViewBinder(Context context, ViewGroup parent, boolean attachToParent) {
		LayoutUtils.setup(context.getResources());
		indicationDot = new IndicationDotView(context);
		// The id is set before attaching, so the parent already sees it when the view is added.
		indicationDot.setId(R.id.camera_and_audio_indication_dot);
		if (parent != null) {
			ViewGroup.LayoutParams layoutParams;
			if (attachToParent) {
				parent.addView(indicationDot);
				layoutParams = indicationDot.getLayoutParams();
			} else {
				layoutParams = LayoutUtils.layoutParamsOf(parent);
			}
			// This cast needs MarginLayoutParams. At density 3 the dot is 48px with 48px margins,
			// so it takes 144px along each axis.
			ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams;
			layoutParams2.width = (int) (LayoutUtils.density * 16.0);
			layoutParams2.height = (int) (LayoutUtils.density * 16.0);
			layoutParams2.leftMargin = (int) (LayoutUtils.density * 16.0);
			layoutParams2.topMargin = (int) (LayoutUtils.density * 16.0);
			layoutParams2.rightMargin = (int) (LayoutUtils.density * 16.0);
			layoutParams2.bottomMargin = (int) (LayoutUtils.density * 16.0);
		}
		// The dot takes no layout space until a caller shows it.
		indicationDot.setVisibility(View.GONE);
		LayoutUtils.finishView(indicationDot);
	}

	@Override
	public final View getView(ViewGroup parent) {
		return indicationDot;
	}

}
