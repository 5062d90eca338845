/*
 * Lays out text-zoom controls in a horizontal or vertical row and prepares each button for a menu
 * item's state. bindItem enables or disables a button, tints its icon with one of two color
 * filters built once per view from theme colors, and attaches a click listener that receives this
 * view, the handler and the item state. The public listener field is not assigned here.
 */
package com.facebook.browser.lite.widget;

import shared.MenuActionHandler;
import shared.MenuItemState;
import shared.TextZoomClickListener;
import shared.TextZoomListener;
import shared.ThemeColors;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.facebook.lite.R;

public class MenuItemTextZoomView extends LinearLayout {
    public TextZoomListener listener;
    /**
     * Field initializers run after the LinearLayout constructor returns, so getContext() already
     * holds the constructor's context here.
     */
    private ColorFilter inactiveColorFilter = new PorterDuffColorFilter(ThemeColors.getColor(getContext(), R.color.browser_menu_item_inactive_color), PorterDuff.Mode.SRC_ATOP);
    private ColorFilter textColorFilter = new PorterDuffColorFilter(ThemeColors.getColor(getContext(), R.color.browser_more_menu_text_color), PorterDuff.Mode.SRC_ATOP);

    public MenuItemTextZoomView(Context context) {
        this(context, null);
    }

    public MenuItemTextZoomView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public MenuItemTextZoomView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    /**
     * The button must already carry a drawable, since its tint is set directly without a null
     * check.
     */
    public final void bindItem(MenuItemState data, ImageButton button, MenuActionHandler handler) {
        button.setEnabled(data.enabled);
        // Tint the icon with the regular text color when enabled, the inactive color otherwise.
        button.getDrawable().setColorFilter(data.enabled ? this.textColorFilter : this.inactiveColorFilter);
        // A disabled button gets no new listener and, being disabled, does not dispatch clicks.
        if (data.enabled) {
            button.setOnClickListener(new TextZoomClickListener(this, handler, data));
        }
    }
}
