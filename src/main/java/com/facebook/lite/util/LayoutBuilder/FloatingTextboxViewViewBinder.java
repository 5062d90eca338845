/*
 * Wraps a single FloatingTextBox as the layout's root. The box is created with no attribute set,
 * given its id, optionally attached to parent and sized to fill it, then hidden before
 * registration with LayoutUtils. getView returns that same instance.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.lite.R;
import com.facebook.lite.widget.FloatingTextBox;

public class FloatingTextboxViewViewBinder
implements LayoutBinder {
    public final FloatingTextBox textBox;

    public FloatingTextboxViewViewBinder(Context context, ViewGroup parent, boolean attach) {
        LayoutUtils.init(context.getResources());
        this.textBox = new FloatingTextBox(context, null);
        this.textBox.setId(R.id.floating_textbox);
        if (parent != null) {
            ViewGroup.LayoutParams textBoxLayoutParams;
            if (attach) {
                parent.addView(this.textBox);
                textBoxLayoutParams = this.textBox.getLayoutParams();
            } else {
                textBoxLayoutParams = LayoutUtils.createLayoutParams(parent);
            }
            textBoxLayoutParams.width = -1;
            textBoxLayoutParams.height = -1;
        }
        // Visibility 8 is GONE, so the box takes no space in layout while hidden.
        this.textBox.setVisibility(8);
        LayoutUtils.register(this.textBox);
    }

    @Override
    public final View getView(ViewGroup parent) {
        return this.textBox;
    }
}
