/*
 * Creates a single InlineTextBox with no XML attribute set, gives it a fixed id and starts it
 * hidden. getView ignores its argument and returns that same instance on every call.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.LayoutBinder;
import common.LayoutUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.lite.R;
import com.facebook.lite.widget.InlineTextBox;

public class InlineTextboxViewViewBinder implements LayoutBinder {
    public final InlineTextBox inlineTextBox;
	
    public InlineTextboxViewViewBinder(Context ctx, ViewGroup container, boolean attachToViewGroup) {
      LayoutUtils.init(ctx.getResources());

      inlineTextBox = new InlineTextBox(ctx, null);
      inlineTextBox.setId(R.id.inline_textbox);
      if (container != null) {
        final ViewGroup.LayoutParams layoutParams;
        if (attachToViewGroup) {
          container.addView(inlineTextBox);
          layoutParams = inlineTextBox.getLayoutParams();
        } else {
          layoutParams = LayoutUtils.createLayoutParams(container);
        }
        // -1 is MATCH_PARENT; on the attach path this edits the params the parent generated in
        // addView.
        layoutParams.width = -1;
        layoutParams.height = -1;
      }
      // 8 is GONE, so callers must make the box visible before it takes space or draws.
      inlineTextBox.setVisibility(8);
      LayoutUtils.applyStyle(inlineTextBox);
    }

    @Override
    public final View getView(ViewGroup container) {
      return this.inlineTextBox;
    }
}
