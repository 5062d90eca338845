/*
 * Builds a single full-width, bold, centered TextView used as the media picker's next button. Its
 * height and text size come from dimension resources rather than LayoutUtils density values.
 * getView returns that TextView itself.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.LayoutBinder;
import common.LayoutUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.lite.R;

public class MediaPickerNextButtonViewBinder implements LayoutBinder {
    public final TextView nextButton;

    public MediaPickerNextButtonViewBinder(Context context, ViewGroup viewGroup, boolean attachToParent) {
        Resources resources = context.getResources();
        LayoutUtils.init(resources);
        this.nextButton = new TextView(context);
        this.nextButton.setId(R.id.next_button);
        if (viewGroup != null) {
            ViewGroup.LayoutParams layoutParams;
            if (attachToParent) {
                viewGroup.addView(this.nextButton);
                layoutParams = this.nextButton.getLayoutParams();
            } else {
                layoutParams = LayoutUtils.createLayoutParams(viewGroup);
            }
            layoutParams.width = -1;
            // The height is a dimension resource, truncated to whole pixels by the int cast.
            layoutParams.height = (int) resources.getDimension(R.dimen.multipicker_bar_height);
        }
        // Style 1 is BOLD. An exception while setting the typeface leaves the default face, and
        // the rest of the setup still runs.
        try {
            this.nextButton.setTypeface(Typeface.DEFAULT, 1);
        } catch (Exception e) {
        }
        // getDimension already returns pixels, so unit 0 (pixels) applies the value unchanged.
        this.nextButton.setTextSize(0, resources.getDimension(R.dimen.multipicker_button_text_size));
        // Gravity 17 is CENTER, which centers the label both horizontally and vertically in the
        // bar.
        this.nextButton.setGravity(17);
        LayoutUtils.finishLayout(this.nextButton);
    }

    @Override
    public final View getView(ViewGroup viewGroup) {
        return this.nextButton;
    }
}
