/*
 * Builds a floating text-entry panel in code. A full-size RelativeLayout holds children that stack
 * upward from the bottom edge: a white tool bar, then a framed input area with an EditText and an
 * inline image button, then a contact-suggestion section with a header and a ListView. Each child
 * view is created, added to its parent, then given layout params, sizes and styling, and finally
 * passed to LayoutUtils.register, children before their containers. Pixel sizes are dp constants
 * multiplied by LayoutUtils.density, and text sizes use LayoutUtils.fontScale. Callers reach the
 * views through the public final fields and the root through getView.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.lite.R;

public class FloatingTextboxViewBinder
implements LayoutBinder {
    public final RelativeLayout container;
    public final Button rightButton;
    public final TextView rightView;
    public final FrameLayout wrapper;
    public final View divider;
    public final FrameLayout inputWrapper;
    public final ImageView inlineButton;
    public final EditText editText;
    public final RelativeLayout toolBar;
    public final TextView suggestions;
    public final ListView contactList;

    /**
     * Builds the whole tree eagerly. A null parent leaves the root unattached with no size set.
     * With attach true, the root is added to parent and its params come from the parent. Otherwise
     * its params come from LayoutUtils.createLayoutParams(parent), and the root is not added here.
     */
    public FloatingTextboxViewBinder(Context context, ViewGroup parent, boolean attach) {
        Resources resources = context.getResources();
        // Runs before any read of LayoutUtils.density or fontScale below.
        LayoutUtils.init(resources);
        this.container = new RelativeLayout(context);
        this.container.setId(R.id.floating_textbox_container);
        if (parent != null) {
            ViewGroup.LayoutParams containerLayoutParams;
            if (attach) {
                parent.addView(this.container);
                containerLayoutParams = this.container.getLayoutParams();
            } else {
                containerLayoutParams = LayoutUtils.createLayoutParams(parent);
            }
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the root fills the parent in both
            // directions.
            containerLayoutParams.width = -1;
            containerLayoutParams.height = -1;
        }
        this.toolBar = new RelativeLayout(context);
        // Each child is added before getLayoutParams is read. A fresh view has no params until
        // addView gives it the parent's default type, which is why the casts to
        // RelativeLayout.LayoutParams hold.
        this.container.addView(this.toolBar);
        this.toolBar.setId(R.id.floating_textbox_tool_bar);
        RelativeLayout.LayoutParams toolBarLayoutParams = (RelativeLayout.LayoutParams)this.toolBar.getLayoutParams();
        toolBarLayoutParams.width = -1;
        toolBarLayoutParams.height = -2;
        // Rule 12 is ALIGN_PARENT_BOTTOM, pinning the tool bar to the bottom; the input wrapper
        // and the contact section are chained above it.
        toolBarLayoutParams.addRule(12);
        this.toolBar.setBackgroundColor(resources.getColor(android.R.color.white));
        this.rightView = new TextView(context);
        this.toolBar.addView(this.rightView);
        this.rightView.setId(R.id.floating_textbox_right_view);
        RelativeLayout.LayoutParams rightViewLayoutParams = (RelativeLayout.LayoutParams)this.rightView.getLayoutParams();
        rightViewLayoutParams.width = -2;
        rightViewLayoutParams.height = -2;
        // Rule 21 is ALIGN_PARENT_END. At a density of 2.0, the 16 dp end margin is 32 px and the
        // 8 dp bottom margin is 16 px; the int cast truncates any fraction.
        rightViewLayoutParams.addRule(21);
        rightViewLayoutParams.setMarginEnd((int)(16.0 * LayoutUtils.density));
        rightViewLayoutParams.bottomMargin = (int)(8.0 * LayoutUtils.density);
        // Gravity 17 centres the label. Text size unit 0 is pixels, so the size is 18 times
        // fontScale, e.g. 27 px when fontScale is 1.5.
        this.rightView.setGravity(17);
        this.rightView.setTextSize(0, (float)(18.0 * LayoutUtils.fontScale));
        this.rightView.setTextColor(resources.getColor(android.R.color.white));
        try {
            // Style 1 is bold; any exception thrown here is caught and ignored, so construction
            // continues with the current typeface.
            this.rightView.setTypeface(Typeface.DEFAULT, 1);
        }
        catch (Exception ignore) {
        }
        this.rightView.setPadding((int)(12.0 * LayoutUtils.density), (int)(6.0 * LayoutUtils.density), (int)(12.0 * LayoutUtils.density), (int)(6.0 * LayoutUtils.density));
        this.rightView.setBackground(resources.getDrawable(R.drawable.floating_text_box_new_button_background));
        LayoutUtils.register(this.rightView);
        // Shares position, margins, text style, padding and background with rightView, but starts
        // GONE (visibility 8), so at first only rightView takes that end slot.
        this.rightButton = new Button(context);
        this.toolBar.addView(this.rightButton);
        this.rightButton.setId(R.id.floating_textbox_right_button);
        RelativeLayout.LayoutParams rightButtonLayoutParams = (RelativeLayout.LayoutParams)this.rightButton.getLayoutParams();
        rightButtonLayoutParams.width = -2;
        rightButtonLayoutParams.height = -2;
        rightButtonLayoutParams.addRule(21);
        rightButtonLayoutParams.setMarginEnd((int)(16.0 * LayoutUtils.density));
        rightButtonLayoutParams.bottomMargin = (int)(8.0 * LayoutUtils.density);
        this.rightButton.setGravity(17);
        this.rightButton.setTextSize(0, (float)(18.0 * LayoutUtils.fontScale));
        this.rightButton.setTextColor(resources.getColor(android.R.color.white));
        try {
            this.rightButton.setTypeface(Typeface.DEFAULT, 1);
        }
        catch (Exception ignore) {
        }
        this.rightButton.setPadding((int)(12.0 * LayoutUtils.density), (int)(6.0 * LayoutUtils.density), (int)(12.0 * LayoutUtils.density), (int)(6.0 * LayoutUtils.density));
        this.rightButton.setBackground(resources.getDrawable(R.drawable.floating_text_box_new_button_background));
        this.rightButton.setVisibility(8);
        LayoutUtils.register(this.rightButton);
        LayoutUtils.register(this.toolBar);
        this.wrapper = new FrameLayout(context);
        this.container.addView(this.wrapper);
        this.wrapper.setId(R.id.floating_textbox_wrapper);
        RelativeLayout.LayoutParams wrapperLayoutParams = (RelativeLayout.LayoutParams)this.wrapper.getLayoutParams();
        wrapperLayoutParams.width = -1;
        // Rule 2 is ABOVE, anchored by id to the tool bar, so the tool bar must keep the id set on
        // it earlier for this rule to find it.
        wrapperLayoutParams.addRule(2, R.id.floating_textbox_tool_bar);
        wrapperLayoutParams.height = -2;
        this.wrapper.setBackgroundColor(resources.getColor(android.R.color.white));
        this.divider = new View(context);
        this.wrapper.addView(this.divider);
        this.divider.setId(R.id.floating_textbox_divider);
        ViewGroup.LayoutParams dividerLayoutParams = this.divider.getLayoutParams();
        dividerLayoutParams.width = -1;
        // Height is 1 dp truncated to int: density 1.5 gives 1 px, 2.0 gives 2 px. The colour
        // below is a fixed ARGB int.
        dividerLayoutParams.height = (int)(1.0 * LayoutUtils.density);
        this.divider.setBackgroundColor(-3552047);
        LayoutUtils.register(this.divider);
        this.inputWrapper = new FrameLayout(context);
        this.wrapper.addView(this.inputWrapper);
        this.inputWrapper.setId(R.id.floating_textbox_input_wrapper);
        // Both FrameLayout children sit at the top-left; the input wrapper's 8 dp top margin keeps
        // it below the 1 dp divider drawn at the top.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)this.inputWrapper.getLayoutParams();
        marginLayoutParams.width = -1;
        marginLayoutParams.height = -2;
        marginLayoutParams.rightMargin = marginLayoutParams.leftMargin = (int)(12.0 * LayoutUtils.density);
        marginLayoutParams.topMargin = marginLayoutParams.bottomMargin = (int)(8.0 * LayoutUtils.density);
        this.inputWrapper.setPadding(0, (int)(6.0 * LayoutUtils.density), 0, (int)(6.0 * LayoutUtils.density));
        this.editText = new EditText(context);
        this.inputWrapper.addView(this.editText);
        this.editText.setId(R.id.floating_textbox_edit_text);
        ViewGroup.LayoutParams editTextLayoutParams = this.editText.getLayoutParams();
        editTextLayoutParams.height = -2;
        editTextLayoutParams.width = -1;
        this.editText.setTextColor(resources.getColor(android.R.color.black));
        this.editText.setBackgroundColor(resources.getColor(android.R.color.white));
        // Horizontal and vertical padding come from dimension resources, each truncated to whole
        // pixels.
        this.editText.setPadding((int)resources.getDimension(R.dimen.textbox_edit_text_horizontal_padding), (int)resources.getDimension(R.dimen.textbox_edit_text_vertical_padding), (int)resources.getDimension(R.dimen.textbox_edit_text_horizontal_padding), (int)resources.getDimension(R.dimen.textbox_edit_text_vertical_padding));
        this.editText.setCursorVisible(true);
        LayoutUtils.register(this.editText);
        this.inlineButton = new ImageView(context);
        this.inputWrapper.addView(this.inlineButton);
        this.inlineButton.setId(R.id.floating_textbox_inline_button);
        FrameLayout.LayoutParams inlineButtonLayoutParams = (FrameLayout.LayoutParams)this.inlineButton.getLayoutParams();
        inlineButtonLayoutParams.width = -2;
        inlineButtonLayoutParams.height = -2;
        // 8388693 is Gravity.BOTTOM | Gravity.END, placing the button over the EditText's bottom
        // end corner, since FrameLayout draws later children on top.
        inlineButtonLayoutParams.gravity = 8388693;
        // The bottom padding is 6 dp scaled by density, while the top uses the vertical dimension
        // resource.
        this.inlineButton.setPadding((int)resources.getDimension(R.dimen.textbox_edit_text_horizontal_padding), (int)resources.getDimension(R.dimen.textbox_edit_text_vertical_padding), (int)resources.getDimension(R.dimen.textbox_edit_text_horizontal_padding), (int)(6.0 * LayoutUtils.density));
        // Visibility 4 is INVISIBLE: the button is hidden but still measured, unlike GONE.
        this.inlineButton.setVisibility(4);
        LayoutUtils.register(this.inlineButton);
        LayoutUtils.register(this.inputWrapper);
        LayoutUtils.register(this.wrapper);
        // Holds the suggestions header and the contact list. It has no id and no field, and rule 2
        // (ABOVE) places it over the input wrapper.
        RelativeLayout contactListWrapper = new RelativeLayout(context);
        this.container.addView(contactListWrapper);
        RelativeLayout.LayoutParams contactListWrapperLayoutParams = (RelativeLayout.LayoutParams)contactListWrapper.getLayoutParams();
        contactListWrapperLayoutParams.width = -1;
        contactListWrapperLayoutParams.height = -2;
        contactListWrapperLayoutParams.addRule(2, R.id.floating_textbox_wrapper);
        contactListWrapper.setBackground(resources.getDrawable(R.drawable.floating_text_box_background));
        this.suggestions = new TextView(context);
        contactListWrapper.addView(this.suggestions);
        this.suggestions.setId(R.id.floating_contact_list_suggestions);
        RelativeLayout.LayoutParams suggestionsLayoutParams = (RelativeLayout.LayoutParams)this.suggestions.getLayoutParams();
        suggestionsLayoutParams.width = -1;
        suggestionsLayoutParams.height = (int)(40.0 * LayoutUtils.density);
        // Rule 10 is ALIGN_PARENT_TOP; the header is 40 dp tall, and gravity 19 is CENTER_VERTICAL
        // | LEFT with 10 dp of left padding.
        suggestionsLayoutParams.addRule(10);
        this.suggestions.setGravity(19);
        this.suggestions.setPadding((int)(10.0 * LayoutUtils.density), 0, 0, 0);
        this.suggestions.setVisibility(8);
        LayoutUtils.register(this.suggestions);
        this.contactList = new ListView(context);
        contactListWrapper.addView(this.contactList);
        this.contactList.setId(R.id.floating_textbox_contact_list);
        RelativeLayout.LayoutParams contactListLayoutParams = (RelativeLayout.LayoutParams)this.contactList.getLayoutParams();
        contactListLayoutParams.width = -2;
        contactListLayoutParams.height = -2;
        // Rule 3 is BELOW, so the list is laid out under the suggestions header.
        contactListLayoutParams.addRule(3, R.id.floating_contact_list_suggestions);
        // -1 is opaque white; the list divider is 1 dp truncated to int, and the list starts GONE
        // like its header.
        this.contactList.setBackgroundColor(-1);
        this.contactList.setDividerHeight((int)(1.0 * LayoutUtils.density));
        this.contactList.setVisibility(8);
        LayoutUtils.register(this.contactList);
        LayoutUtils.register(contactListWrapper);
        LayoutUtils.register(this.container);
    }

    /**
     * The parent argument is ignored; each call returns the same root built by the constructor.
     */
    @Override
    public final View getView(ViewGroup parent) {
        return this.container;
    }
}
