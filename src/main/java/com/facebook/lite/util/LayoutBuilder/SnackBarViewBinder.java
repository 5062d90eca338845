/*
 * Fills a caller-supplied group with a snack bar row: a weighted horizontal inner layout holding a
 * 16-unit close icon and the message text, followed by a wrap-content button. Each view is
 * attached to its container before its params are read, and each container is finished after its
 * children. getView returns the passed group, and the root flag is not read.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.lite.R;

public class SnackBarViewBinder implements LayoutBinder {
    public final Button button;
    public final View closeView;
    public final LinearLayout innerLayout;
    public final TextView text;

    /**
     * parent must be non-null and must give children LinearLayout.LayoutParams; otherwise addView
     * throws NullPointerException or the casts throw ClassCastException.
     */
    public SnackBarViewBinder(Context context, ViewGroup parent, boolean root) {
        Resources resources = context.getResources();
        LayoutUtils.initResources(resources);
        this.innerLayout = new LinearLayout(context);
        parent.addView(this.innerLayout);
        this.innerLayout.setId(R.id.snack_bar_inner_layout);
        LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) this.innerLayout.getLayoutParams();
        // Width 0 and weight 1 let the inner layout take the row's leftover width, and -1 height
        // matches the parent.
        layoutParams.width = 0;
        layoutParams.height = -1;
        layoutParams.weight = 1.0f;
        // 0 is HORIZONTAL, so the close icon comes before the text on the same line.
        this.innerLayout.setOrientation(0);
        // The padding is 8 units on every side, which is 16 pixels at density 2.0.
        int densityPixels = (int) (LayoutUtils.density * 8.0d);
        this.innerLayout.setPadding(densityPixels, densityPixels, densityPixels, densityPixels);
        // closeView is a plain View whose only content is the cross drawable set as its
        // background.
        this.closeView = new View(context);
        this.innerLayout.addView(this.closeView);
        this.closeView.setId(R.id.snack_bar_close);
        LinearLayout.LayoutParams layoutParams2 = (android.widget.LinearLayout.LayoutParams) this.closeView.getLayoutParams();
        layoutParams2.height = (int) (16.0d * LayoutUtils.density);
        layoutParams2.width = (int) (16.0d * LayoutUtils.density);
        layoutParams2.setMarginEnd((int) (8.0d * LayoutUtils.density));
        // 17 is Gravity.CENTER; in a horizontal LinearLayout only its vertical part takes effect.
        layoutParams2.gravity = 17;
        this.closeView.setBackground(resources.getDrawable(R.drawable.cross_white));
        LayoutUtils.finishView(this.closeView);
        this.text = new TextView(context);
        this.innerLayout.addView(this.text);
        this.text.setId(R.id.snack_bar_text);
        LinearLayout.LayoutParams layoutParams3 = (android.widget.LinearLayout.LayoutParams) this.text.getLayoutParams();
        layoutParams3.width = -1;
        layoutParams3.height = -2;
        // 8388627 is Gravity.START combined with CENTER_VERTICAL. The -1 width lets the text fill
        // what the close icon leaves.
        layoutParams3.gravity = 8388627;
        this.text.setTextColor(-1);
        LayoutUtils.finishView(this.text);
        LayoutUtils.finishView(this.innerLayout);
        this.button = new Button(context);
        parent.addView(this.button);
        this.button.setId(R.id.snack_bar_button);
        ViewGroup.LayoutParams layoutParams4 = this.button.getLayoutParams();
        layoutParams4.width = -2;
        layoutParams4.height = -2;
        this.button.setBackground(resources.getDrawable(R.drawable.button_bg_trans));
        // setAllCaps(false) keeps the label's own letter case.
        this.button.setAllCaps(false);
        this.button.setTextColor(resources.getColor(android.R.color.white));
        this.button.setGravity(17);
        densityPixels = (int) (LayoutUtils.density * 8.0d);
        this.button.setPadding(densityPixels, densityPixels, densityPixels, densityPixels);
        LayoutUtils.finishView(this.button);
        LayoutUtils.finishView(parent);
    }

    @Override
    public final View getView(ViewGroup parent) {
        return parent;
    }
}
