/*
 * Builds a view tree in code, with no XML inflation. A full-size frame holds a vertical picker
 * column, and above it a hidden loading overlay with a centred spinner. The column has a header
 * text, a thin progress bar, and a grid with a Next bar below it. The constructor does all the
 * work, the public fields hand the views to callers, and getView returns the frame. Each view is
 * added to its container before its layout params are read, because those params are generated by
 * the container during addView and are then changed in place. Every view is passed to
 * LayoutUtils.finishView only after its children.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.LayoutBinder;
import common.LayoutUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.lite.R;
import com.facebook.lite.widget.HorizontalProgressBar;

public class AlbumGalleryActivityViewBinder implements LayoutBinder {
	public final GridView gridView;
	public final HorizontalProgressBar progressBar;
	public final RelativeLayout loadingView;
	public final TextView nextButton;
	public final TextView uploadPhotoText;
	public final FrameLayout rootFrame;
	public final LinearLayout gridNextButtonLayout;
	public final LinearLayout pickerScreen;
	public final LinearLayout rootView;

	public AlbumGalleryActivityViewBinder(Context context, ViewGroup parent, boolean attachToParent) {
		Resources resources = context.getResources();
		LayoutUtils.setup(resources);

        rootFrame = new FrameLayout(context);
        if (parent != null) {
			LayoutParams layoutParams;
			// If attachToParent is set, the frame is added to the parent and the params the parent
			// generated are sized. Otherwise params come from LayoutUtils.layoutParamsOf(parent).
			// If parent is null, this block sets no size.
			if (attachToParent) {
				parent.addView(rootFrame);
                layoutParams = rootFrame.getLayoutParams();
			} else {
                layoutParams = LayoutUtils.layoutParamsOf(parent);
			}
			layoutParams.width = LayoutParams.MATCH_PARENT;
			layoutParams.height = LayoutParams.MATCH_PARENT;
		}
        rootView = new LinearLayout(context);
        rootFrame.addView(rootView);
        rootView.setId(R.id.root_view);
        // These are FrameLayout params, because rootView was just added to rootFrame. Read before
        // addView, getLayoutParams would return null and the next line would throw.
        LayoutParams layoutParams2 = rootView.getLayoutParams();
        layoutParams2.width = LayoutParams.MATCH_PARENT;
        layoutParams2.height = LayoutParams.MATCH_PARENT;
        rootView.setOrientation(LinearLayout.VERTICAL);

        pickerScreen = new LinearLayout(context);
        rootView.addView(pickerScreen);
        pickerScreen.setId(R.id.linearlayout_all_picker_screen);
        LayoutParams layoutParams2A = pickerScreen.getLayoutParams();
        layoutParams2A.width = LayoutParams.MATCH_PARENT;
        layoutParams2A.height = LayoutParams.MATCH_PARENT;
        pickerScreen.setOrientation(LinearLayout.VERTICAL);
            uploadPhotoText = new TextView(context);
            pickerScreen.addView(uploadPhotoText);
            uploadPhotoText.setId(R.id.upload_photo_text);
            LayoutParams layoutParams3 = uploadPhotoText.getLayoutParams();
            layoutParams3.width = LayoutParams.MATCH_PARENT;
            layoutParams3.height = (int) resources.getDimension(R.dimen.multipicker_bar_height);
            // If setTypeface throws, the exception is swallowed and the text keeps its default
            // typeface, so construction still finishes.
            try {
                uploadPhotoText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } catch (Exception e) {
            }
            // getDimension already returns pixels, so the size is passed in px and is not scaled a
            // second time.
            uploadPhotoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.multipicker_button_text_size));
            // 17 is Gravity.CENTER, so the text is centred both ways within the fixed bar height.
            uploadPhotoText.setGravity(17);
            LayoutUtils.finishView(uploadPhotoText);
            HorizontalProgressBar progressBar1 = new HorizontalProgressBar(context);
            // The bar's paint and progress are set directly on its fields, so it starts empty
            // (0.0) and is filled with a solid colour.
            progressBar1.paint = new Paint();
            progressBar1.paint.setColor(-13408564);
            progressBar1.paint.setStyle(Paint.Style.FILL);
            progressBar1.progress = 0.0f;
            progressBar = progressBar1;
            pickerScreen.addView(progressBar);
            progressBar.setId(R.id.progress_bar);
            // The cast holds because pickerScreen is a LinearLayout. Gravity 49 is Gravity.TOP |
            // Gravity.CENTER_HORIZONTAL.
            LinearLayout.LayoutParams layoutParams3A = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
            layoutParams3A.width = LayoutParams.MATCH_PARENT;
            layoutParams3A.height = (int) resources.getDimension(R.dimen.multipicker_progress_bar_height);
            layoutParams3A.gravity = 49;
            LayoutUtils.finishView(progressBar);
            gridNextButtonLayout = new LinearLayout(context);
            pickerScreen.addView(gridNextButtonLayout);
            gridNextButtonLayout.setId(R.id.linearlayout_grid_nextbutton);
            LayoutParams layoutParams3B = gridNextButtonLayout.getLayoutParams();
            layoutParams3B.width = LayoutParams.MATCH_PARENT;
            layoutParams3B.height = LayoutParams.MATCH_PARENT;
            gridNextButtonLayout.setOrientation(LinearLayout.VERTICAL);
                gridView = new GridView(context);
                gridNextButtonLayout.addView(gridView);
                gridView.setId(R.id.grid_view);
                LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) gridView.getLayoutParams();
                layoutParams4.width = LayoutParams.MATCH_PARENT;
                // A height of 0 with weight 1 gives the grid whatever height is left after the
                // Next bar's fixed height. For example, in an 800px column with a 100px bar, the
                // grid gets 700px.
                layoutParams4.height = 0;
                layoutParams4.weight = 1.0f;
                gridView.setColumnWidth((int) resources.getDimension(R.dimen.multipicker_thumbnail_size));
                gridView.setHorizontalSpacing((int) resources.getDimension(R.dimen.multipicker_grid_spacing));
                gridView.setVerticalSpacing((int) resources.getDimension(R.dimen.multipicker_grid_spacing));
                // AUTO_FIT fits as many columns as the width allows, and STRETCH_COLUMN_WIDTH
                // shares the leftover space among them. For example, with a width of 1000px, a
                // column width of 300 and spacing of 10, three columns need 920px and the other
                // 80px widen them.
                gridView.setNumColumns(GridView.AUTO_FIT);
                gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                LayoutUtils.finishView(gridView);
                nextButton = new TextView(context);
                gridNextButtonLayout.addView(nextButton);
                nextButton.setId(R.id.multipicker_next);
                LayoutParams layoutParams5 = nextButton.getLayoutParams();
                layoutParams5.width = LayoutParams.MATCH_PARENT;
                layoutParams5.height = (int) resources.getDimension(R.dimen.multipicker_bar_height);
                try {
                    nextButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } catch (Exception e2) {
                }
                nextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.multipicker_button_text_size));
                nextButton.setGravity(17);
                LayoutUtils.finishView(nextButton);
                LayoutUtils.finishView(gridNextButtonLayout);
            LayoutUtils.finishView(pickerScreen);
        LayoutUtils.finishView(rootView);
		// Added to rootFrame after rootView, so it draws on top of the picker. It takes no space
		// until a caller changes its visibility.
		loadingView = new RelativeLayout(context);
		rootFrame.addView(loadingView);
		loadingView.setId(R.id.loading);
		FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) loadingView.getLayoutParams();
		layoutParams6.width = LayoutParams.MATCH_PARENT;
		layoutParams6.height = LayoutParams.MATCH_PARENT;
		layoutParams6.gravity = 17;
		loadingView.setBackgroundColor(-2013265920);
		loadingView.setVisibility(View.GONE);
		// The spinner is kept only as a local, so callers reach it through loadingView.
		View progressBar2 = new ProgressBar(context, null, android.R.attr.progressBarStyle);
		loadingView.addView(progressBar2);
		RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) progressBar2.getLayoutParams();
		layoutParams7.width = LayoutParams.WRAP_CONTENT;
		layoutParams7.height = LayoutParams.WRAP_CONTENT;
		// Rule 13 is RelativeLayout.CENTER_IN_PARENT.
		layoutParams7.addRule(13);
		LayoutUtils.finishView(progressBar2);
		LayoutUtils.finishView(loadingView);
		LayoutUtils.finishView(rootFrame);
	}

    @Override
	public final View getView(ViewGroup parent) {
		return rootFrame;
	}
}
