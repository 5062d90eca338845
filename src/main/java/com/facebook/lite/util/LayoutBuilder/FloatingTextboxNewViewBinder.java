/*
 * Builds a text-input panel in code, rooted in a RelativeLayout that stacks three layers from the
 * bottom up: a white tool bar with a bold button at its end, a framed EditText with an invisible
 * inline image button, and a suggestions panel. The constructor creates every view at once and
 * keeps handles in final fields; createView only returns the finished container. Each child is
 * added to its parent before its layout params are read, so the params are of the parent's type,
 * and finalizeView runs on each view after its setup, children before parents.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.ViewBinder;
import X.ViewBinderHelper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.lite.R;

public class FloatingTextboxNewViewBinder implements ViewBinder {
    public final RelativeLayout container;
    public final ImageView inlineButton;
    public final FrameLayout inputWrapper;
    public final EditText newTextView;
    public final TextView newappView;
    public final TextView rightButton;
    public final View separator;
    public final RelativeLayout toolBar;
    public final ListView workContactListview;
    public final FrameLayout wrapper;

    /**
     * When z is true the container is attached to viewGroup at once and its params are set to -1
     * (MATCH_PARENT) both ways; with a null viewGroup no root params are touched here.
     */
    public FloatingTextboxNewViewBinder(Context context, ViewGroup viewGroup, boolean z) {
        Resources resources = context.getResources();
        // init runs before any ViewBinderHelper.density or scaledDensity read below.
        ViewBinderHelper.init(resources);
        this.container = new RelativeLayout(context);
        this.container.setId(R.id.floating_textbox_container);
        if (viewGroup != null) {
            ViewGroup.LayoutParams rootLayoutParams;
            if (z) {
                viewGroup.addView(this.container);
                rootLayoutParams = this.container.getLayoutParams();
            } else {
                rootLayoutParams = ViewBinderHelper.generateLayoutParams(viewGroup);
            }
            rootLayoutParams.width = -1;
            rootLayoutParams.height = -1;
        }
        this.toolBar = new RelativeLayout(context);
        this.container.addView(this.toolBar);
        this.toolBar.setId(R.id.floating_textbox_tool_bar);
        // The cast holds because addView into the RelativeLayout container generated
        // RelativeLayout params; a new view read before addView would return null here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.toolBar.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
        // Rule 12 is ALIGN_PARENT_BOTTOM, pinning the tool bar to the container's bottom edge; -1
        // is MATCH_PARENT and -2 WRAP_CONTENT.
        layoutParams.addRule(12);
        this.toolBar.setBackgroundColor(resources.getColor(android.R.color.white));
        this.rightButton = new TextView(context);
        this.toolBar.addView(this.rightButton);
        this.rightButton.setId(R.id.floating_textbox_right_button);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) this.rightButton.getLayoutParams();
        layoutParams3.width = -2;
        layoutParams3.height = -2;
        // ALIGN_PARENT_END (21) and setMarginEnd exist only from API 17, so older releases keep
        // the default start alignment with no end margin; at density 2.0 the margin is 16 × 2 = 32
        // px.
        if (Build.VERSION.SDK_INT >= 17) {
            layoutParams3.addRule(21);
            layoutParams3.setMarginEnd((int) (ViewBinderHelper.density * 16.0d));
        }
        layoutParams3.bottomMargin = (int) (ViewBinderHelper.density * 8.0d);
        this.rightButton.setGravity(17);
        // Unit 0 is pixels, so the size is scaled here: 18 × scaledDensity, e.g. 27 px at 1.5.
        this.rightButton.setTextSize(0, (float) (ViewBinderHelper.scaledDensity * 18.0d));
        this.rightButton.setTextColor(resources.getColor(android.R.color.white));
        this.rightButton.setTypeface(Typeface.DEFAULT, 1);
        // Both paddings are scaled and truncated by the int cast; at density 1.5 they give 18 px
        // sideways and 9 px vertically.
        int i = (int) (ViewBinderHelper.density * 12.0d);
        int i2 = (int) (ViewBinderHelper.density * 6.0d);
        this.rightButton.setPadding(i, i2, i, i2);
        TextView textView = this.rightButton;
        Drawable buttonBackground = resources.getDrawable(R.drawable.floating_text_box_new_button_background);
        // setBackground needs API 16; older releases fall back to setBackgroundDrawable with the
        // same drawable.
        if (Build.VERSION.SDK_INT >= 16) {
            textView.setBackground(buttonBackground);
        } else {
            textView.setBackgroundDrawable(buttonBackground);
        }
        ViewBinderHelper.finalizeView(this.rightButton);
        ViewBinderHelper.finalizeView(this.toolBar);
        this.wrapper = new FrameLayout(context);
        this.container.addView(this.wrapper);
        this.wrapper.setId(R.id.floating_textbox_wrapper);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) this.wrapper.getLayoutParams();
        layoutParams4.width = -1;
        // Rule 2 is ABOVE, so the wrapper's bottom sits on the tool bar's top, found by its id.
        layoutParams4.addRule(2, R.id.floating_textbox_tool_bar);
        layoutParams4.height = -2;
        this.wrapper.setBackgroundColor(resources.getColor(android.R.color.white));
        this.separator = new View(context);
        this.wrapper.addView(this.separator);
        this.separator.setId(R.id.floating_textbox_divider);
        ViewGroup.LayoutParams layoutParams5 = this.separator.getLayoutParams();
        layoutParams5.width = -1;
        // One scaled unit tall; the int cast truncates, so density 1.5 gives a 1 px divider.
        layoutParams5.height = (int) (ViewBinderHelper.density * 1.0d);
        this.separator.setBackgroundColor(-3552047);
        ViewBinderHelper.finalizeView(this.separator);
        this.inputWrapper = new FrameLayout(context);
        this.wrapper.addView(this.inputWrapper);
        this.inputWrapper.setId(R.id.floating_textbox_input_wrapper);
        // FrameLayout places both the divider and this input frame at its top, so the 8-unit top
        // margin is what keeps the input clear of the 1-unit divider.
        ViewGroup.LayoutParams layoutParams6 = this.inputWrapper.getLayoutParams();
        layoutParams6.width = -1;
        layoutParams6.height = -2;
        ((FrameLayout.LayoutParams) layoutParams6).leftMargin = (int) (ViewBinderHelper.density * 12.0d);
        ((FrameLayout.LayoutParams) layoutParams6).rightMargin = (int) (ViewBinderHelper.density * 12.0d);
        ((FrameLayout.LayoutParams) layoutParams6).topMargin = (int) (ViewBinderHelper.density * 8.0d);
        ((FrameLayout.LayoutParams) layoutParams6).bottomMargin = (int) (ViewBinderHelper.density * 8.0d);
        int i3 = (int) (ViewBinderHelper.density * 6.0d);
        this.inputWrapper.setPadding(0, i3, 0, i3);
        this.newTextView = new EditText(context);
        this.inputWrapper.addView(this.newTextView);
        this.newTextView.setId(R.id.floating_textbox_edit_text);
        ViewGroup.LayoutParams layoutParams7 = this.newTextView.getLayoutParams();
        layoutParams7.height = -2;
        layoutParams7.width = -1;
        this.newTextView.setTextColor(resources.getColor(android.R.color.black));
        this.newTextView.setBackgroundColor(resources.getColor(android.R.color.white));
        // getDimension returns pixels as a float, truncated here; the inline button reuses three
        // of these values.
        this.newTextView.setPadding((int) resources.getDimension(R.dimen.textbox_edit_text_horizontal_padding), (int) resources.getDimension(R.dimen.textbox_edit_text_vertical_padding), (int) resources.getDimension(R.dimen.textbox_edit_text_horizontal_padding), (int) resources.getDimension(R.dimen.textbox_edit_text_vertical_padding));
        this.newTextView.setCursorVisible(true);
        ViewBinderHelper.finalizeView(this.newTextView);
        this.inlineButton = new ImageView(context);
        this.inputWrapper.addView(this.inlineButton);
        this.inlineButton.setId(R.id.floating_textbox_inline_button);
        // Gravity 8388693 is BOTTOM|END, so the button overlays the bottom end corner of the
        // EditText inside their shared FrameLayout.
        ViewGroup.LayoutParams layoutParams8 = this.inlineButton.getLayoutParams();
        layoutParams8.width = -2;
        layoutParams8.height = -2;
        ((FrameLayout.LayoutParams) layoutParams8).gravity = 8388693;
        this.inlineButton.setPadding((int) resources.getDimension(R.dimen.textbox_edit_text_horizontal_padding), (int) resources.getDimension(R.dimen.textbox_edit_text_vertical_padding), (int) resources.getDimension(R.dimen.textbox_edit_text_horizontal_padding), (int) (ViewBinderHelper.density * 6.0d));
        // 4 is INVISIBLE: the button still takes part in measuring but is not drawn.
        this.inlineButton.setVisibility(4);
        ViewBinderHelper.finalizeView(this.inlineButton);
        ViewBinderHelper.finalizeView(this.inputWrapper);
        ViewBinderHelper.finalizeView(this.wrapper);
        // The suggestions panel is held only in this local; its children are reached through
        // newappView and workContactListview.
        RelativeLayout contactList = new RelativeLayout(context);
        this.container.addView(contactList);
        RelativeLayout.LayoutParams layoutParams9 = (RelativeLayout.LayoutParams) contactList.getLayoutParams();
        layoutParams9.width = -1;
        layoutParams9.height = -2;
        // ABOVE the input wrapper, so the panel's bottom edge meets the top of the input area.
        layoutParams9.addRule(2, R.id.floating_textbox_wrapper);
        Drawable listBackground = resources.getDrawable(R.drawable.floating_text_box_background);
        if (Build.VERSION.SDK_INT >= 16) {
            contactList.setBackground(listBackground);
        } else {
            contactList.setBackgroundDrawable(listBackground);
        }
        this.newappView = new TextView(context);
        contactList.addView(this.newappView);
        this.newappView.setId(R.id.floating_contact_list_suggestions);
        // A 40-unit header pinned to the panel top (rule 10, ALIGN_PARENT_TOP), its text
        // vertically centered at the left (gravity 19), starting GONE (8).
        ViewGroup.LayoutParams layoutParams10 = this.newappView.getLayoutParams();
        layoutParams10.width = -1;
        layoutParams10.height = (int) (ViewBinderHelper.density * 40.0d);
        ((RelativeLayout.LayoutParams) layoutParams10).addRule(10);
        this.newappView.setGravity(19);
        this.newappView.setPadding((int) (ViewBinderHelper.density * 10.0d), 0, 0, 0);
        this.newappView.setVisibility(8);
        ViewBinderHelper.finalizeView(this.newappView);
        this.workContactListview = new ListView(context);
        contactList.addView(this.workContactListview);
        this.workContactListview.setId(R.id.floating_textbox_contact_list);
        RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) this.workContactListview.getLayoutParams();
        layoutParams11.width = -2;
        layoutParams11.height = -2;
        // Rule 3 is BELOW, stacking the list under the header; like the header it starts GONE.
        layoutParams11.addRule(3, R.id.floating_contact_list_suggestions);
        this.workContactListview.setBackgroundColor(resources.getColor(R.color.white));
        this.workContactListview.setDividerHeight((int) (ViewBinderHelper.density * 1.0d));
        this.workContactListview.setVisibility(8);
        ViewBinderHelper.finalizeView(this.workContactListview);
        ViewBinderHelper.finalizeView(contactList);
        ViewBinderHelper.finalizeView(this.container);
    }

    /**
     * Ignores all three arguments and returns the container built in the constructor, so every
     * call yields the same view; any attaching to viewGroup already happened in the constructor.
     */
    @Override // X.ViewBinder
    public final View createView(Context context, ViewGroup viewGroup, boolean z) {
        return this.container;
    }
}
