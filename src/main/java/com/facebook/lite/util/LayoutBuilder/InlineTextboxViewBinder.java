/*
 * Builds a transparent RelativeLayout from code and exposes its parts as public fields: a text
 * field, a suggestions row and a list that both start hidden, and a bottom tool bar holding one
 * right-aligned text button. The constructor does all the work in a fixed order. Each child is
 * added to its parent first, so getLayoutParams returns the parent's default
 * RelativeLayout.LayoutParams, which is what makes the casts below valid. Only then is the child
 * sized, configured and passed to LayoutUtils.applyStyle. getView hands back the container built
 * once.
 */
package com.facebook.lite.util.LayoutBuilder;

import common.LayoutBinder;
import common.LayoutUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.lite.R;

public class InlineTextboxViewBinder implements LayoutBinder {
    public final EditText editText;
    public final RelativeLayout container;
    public final RelativeLayout toolBar;
    public final ListView contactList;
    public final TextView suggestions;
    public final TextView rightButton;
	
    public InlineTextboxViewBinder(Context ctx, ViewGroup container, boolean attachToViewGroup) {
      final Resources res = ctx.getResources();
      // Runs before any read of LayoutUtils.density or LayoutUtils.textScale below.
      LayoutUtils.init(res);

      this.container = new RelativeLayout(ctx);
      this.container.setId(R.id.inline_textbox_container);
      // With a null parent the container gets no layout params here. When attachToViewGroup is
      // true it is added first, and the params the parent generated are edited in place, -1 being
      // MATCH_PARENT for both sizes.
      if (container != null) {
        final ViewGroup.LayoutParams layoutParams;
        if (attachToViewGroup) {
          container.addView(this.container);
          layoutParams = this.container.getLayoutParams();
        } else {
          layoutParams = LayoutUtils.createLayoutParams(container);
        }
        layoutParams.width = -1;
        layoutParams.height = -1;
      }
      this.container.setBackgroundColor(res.getColor(android.R.color.transparent));

      editText = new EditText(ctx);
      this.container.addView(editText);
      editText.setId(R.id.inline_textbox_edittext);
      {
        final ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
        // -2 is WRAP_CONTENT; with no RelativeLayout rules the field is anchored to the
        // container's top-left.
        layoutParams.height = -2;
        layoutParams.width = -2;
      }
      editText.setBackground(res.getDrawable(R.drawable.inline_text_box_light_background));
      // Sizes are scaled by LayoutUtils.density and truncated by the int cast; a density of 1.5
      // gives 6 px of left padding and 3 px of right padding.
      editText.setPadding((int) (LayoutUtils.density * 4), 0, (int) (LayoutUtils.density * 2), 0);
      editText.setCursorVisible(true);
      LayoutUtils.applyStyle(editText);

      suggestions = new TextView(ctx);
      this.container.addView(suggestions);
      suggestions.setId(R.id.contact_list_suggestions);
      {
        final ViewGroup.LayoutParams layoutParams = suggestions.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = (int) (LayoutUtils.density * 40);
      }
      // Gravity 19 is CENTER_VERTICAL (16) | LEFT (3). Visibility 8 is GONE, so the row takes no
      // space until a caller shows it.
      suggestions.setGravity(19);
      suggestions.setPadding((int) (LayoutUtils.density * 10), 0, 0, 0);
      suggestions.setVisibility(8);
      LayoutUtils.applyStyle(suggestions);

      contactList = new ListView(ctx);
      this.container.addView(contactList);
      contactList.setId(R.id.inline_textbox_contact_list);
      {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contactList.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -1;
        // Rules 3 and 2 are BELOW and ABOVE, so the list stretches between the suggestions row and
        // the tool bar. The tool bar id can be named before that view exists because
        // RelativeLayout resolves rule anchors among its children at layout time.
        layoutParams.addRule(3, R.id.contact_list_suggestions);
        layoutParams.addRule(2, R.id.inline_textbox_tool_bar);
      }
      // -1 is opaque white; the list starts GONE like the suggestions row.
      contactList.setBackgroundColor(-1);
      contactList.setDividerHeight((int) (LayoutUtils.density * 1));
      contactList.setVisibility(8);
      LayoutUtils.applyStyle(contactList);

      toolBar = new RelativeLayout(ctx);
      this.container.addView(toolBar);
      toolBar.setId(R.id.inline_textbox_tool_bar);
      {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolBar.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
        // Rule 12 is ALIGN_PARENT_BOTTOM, pinning the bar to the container's bottom edge.
        layoutParams.addRule(12);
      }
      toolBar.setBackgroundColor(res.getColor(android.R.color.black));

      rightButton = new TextView(ctx);
      toolBar.addView(rightButton);
      rightButton.setId(R.id.inline_textbox_right_button);
      {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightButton.getLayoutParams();
        layoutParams.width = -2;
        layoutParams.height = (int) res.getDimension(R.dimen.toolbar_button_height);
        // Rule 11 is ALIGN_PARENT_RIGHT within the tool bar; the height is a dimension resource in
        // pixels, truncated to int.
        layoutParams.addRule(11);
      }
      final int pad2 = (int) (LayoutUtils.density * 24);
      rightButton.setPadding(pad2, 0, pad2, 0);
      // Gravity 17 centers the label. In setTextSize, unit 0 is COMPLEX_UNIT_PX, so the size is
      // LayoutUtils.textScale times 18 in raw pixels.
      rightButton.setGravity(17);
      rightButton.setTextSize(0, LayoutUtils.textScale * 18);
      rightButton.setTextColor(res.getColor(android.R.color.white));
      try { rightButton.setTypeface(Typeface.DEFAULT, 1); } catch (Exception e) { }
      rightButton.setBackgroundColor(res.getColor(android.R.color.transparent));
      LayoutUtils.applyStyle(rightButton);
      // Children are styled before their parents: the button, then the tool bar, then the
      // container.
      LayoutUtils.applyStyle(toolBar);
      LayoutUtils.applyStyle(this.container);
    }

    @Override
    public final View getView(ViewGroup container) {
      return this.container;
    }
}
