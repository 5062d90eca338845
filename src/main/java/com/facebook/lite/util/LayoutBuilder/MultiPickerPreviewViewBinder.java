/*
 * Builds a full-screen photo preview entirely in code: a centered image on black with a
 * placeholder drawable, an initially invisible horizontal rotate button (icon plus text) anchored
 * near the bottom, and a full-width select bar pinned to the bottom. All construction happens in
 * the constructor, so the public view fields are ready once it returns, and createView just hands
 * back the finished root. Each child is added to its parent before its layout params are read and
 * cast. LayoutUtils.initDensity is called with the resources before any dp value is multiplied by
 * LayoutUtils.density.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutUtils;
import X.ViewCreator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.lite.R;

public class MultiPickerPreviewViewBinder implements ViewCreator {
    public final FrameLayout rootLayout;
    public final ImageView previewImage;
    public final LinearLayout rotateButton;
    public final TextView rotateText;
    public final TextView selectButton;
    
    public MultiPickerPreviewViewBinder(Context context, ViewGroup parent, boolean attach) {

        FrameLayout.LayoutParams fl;
        LinearLayout.LayoutParams ll;
        
        Resources res = context.getResources();
        LayoutUtils.initDensity(res);
        
        rootLayout = new FrameLayout(context);
        // With a null parent the root gets no layout params here; when attach is true, addView
        // supplies the params that are resized below, otherwise they come from ensureLayoutParams.
        if (parent != null) {
            ViewGroup.LayoutParams rootParams;
            if (attach) {
                parent.addView(rootLayout);
                rootParams = rootLayout.getLayoutParams();
            } else {
                rootParams = LayoutUtils.ensureLayoutParams(parent);
            }
            // -1 is MATCH_PARENT, so the width and height fill the parent.
            rootParams.width = -1;
            rootParams.height = -1;
        }
		
        previewImage = new ImageView(context);
        rootLayout.addView(previewImage);
        previewImage.setId(R.id.preview_image);
        
        // The cast only works because addView just gave the child default
        // FrameLayout.LayoutParams; reading them before addView would return null.
        fl = (FrameLayout.LayoutParams)previewImage.getLayoutParams();
        fl.width = -1;
        fl.height = -1;
        // 17 is Gravity.CENTER.
        fl.gravity = 17;
        
		previewImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		previewImage.setBackgroundColor(res.getColor(R.color.black));
		previewImage.setImageResource(R.drawable.photo_placeholder_dark);

		LayoutUtils.finishLayout(previewImage);

        rotateButton = new LinearLayout(context);
		rootLayout.addView(rotateButton);
        rotateButton.setId(R.id.rotate_button);
        
        fl = (FrameLayout.LayoutParams)rotateButton.getLayoutParams();
        fl.width = -2;
        fl.height = -2;
        // 81 is Gravity.BOTTOM | CENTER_HORIZONTAL (80 + 1); the 68dp margin lifts the button,
        // e.g. 136 px at density 2.0.
        fl.gravity = 81;
        fl.bottomMargin = (int)((68.0 * LayoutUtils.density));
        
		Drawable rotateBackground = res.getDrawable(R.drawable.rotate_bg);
		// setBackground exists only from API 16, so older devices need the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= 16) {
			rotateButton.setBackground(rotateBackground);
		} else {
			rotateButton.setBackgroundDrawable(rotateBackground);
		}
		
		// 0 is HORIZONTAL, so the icon sits to the left of the text.
		rotateButton.setOrientation(0);
		rotateButton.setClickable(true);
		// 4 is INVISIBLE: the button keeps its space in the layout but starts hidden.
		rotateButton.setVisibility(4);
        
        ImageView rotateIcon = new ImageView(context);
		rotateButton.addView(rotateIcon);

        ll = (LinearLayout.LayoutParams)rotateIcon.getLayoutParams();
        ll.width = -1;
        ll.height = -1;

		rotateIcon.setImageResource(R.drawable.icon_rotate);
		rotateIcon.setPadding((int)(10.0 * LayoutUtils.density), 0, 0, 0);
	    
		LayoutUtils.finishLayout(rotateIcon);

		rotateText = new TextView(context);
		rotateButton.addView(rotateText);
        rotateText.setId(R.id.rotate_text);

        ll = (LinearLayout.LayoutParams)rotateText.getLayoutParams();
        ll.width = -1;
        ll.height = -1;
		
		rotateText.setGravity(17);
		int minPadding = (int)(10.0 * LayoutUtils.density);
		// Padding is 10dp on the left, top and bottom and 20dp on the right; at density 1.5 that
		// is 15 px and 30 px, truncated by the int cast.
		int btnPadding = (int)(20.0 * LayoutUtils.density);
		rotateText.setPadding(minPadding, minPadding, btnPadding, minPadding);
		rotateText.setTextColor(res.getColor(R.color.white));
		// getDimension already returns pixels, so the unit must be PX; the default SP unit would
		// scale the size a second time.
		rotateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.multipicker_button_text_size));
		
		LayoutUtils.finishLayout(rotateText);
		// Children are finished before the button that holds them, and the root is finished last.
		LayoutUtils.finishLayout(rotateButton);
		
		selectButton = new TextView(context);
		rootLayout.addView(selectButton);
        selectButton.setId(R.id.select_button);

        fl = (FrameLayout.LayoutParams)selectButton.getLayoutParams();
        fl.width = -1;
        fl.height = (int)(res.getDimension(R.dimen.multipicker_bar_height));
        fl.gravity = 81;
		
		selectButton.setBackgroundColor(res.getColor(R.color.button_bg_color));
		// Style 1 is Typeface.BOLD.
		selectButton.setTypeface(Typeface.DEFAULT, 1);
		selectButton.setTextColor(res.getColor(R.color.title_text_color));
		selectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.multipicker_button_text_size));
		selectButton.setGravity(17);
		
		LayoutUtils.finishLayout(selectButton);
        LayoutUtils.finishLayout(rootLayout);
    }

    @Override
    public final View createView(Context context, ViewGroup parent, boolean attach) {
        // The arguments are ignored: every call returns the same root built by the constructor, so
        // it cannot be given to a second parent.
        return rootLayout;
    }
}
