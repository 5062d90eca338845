/*
 * Inflates the snack_bar_v2 layout into a new SnackBarV2View and wires its icon, text, button and
 * bottom button fields from the inflated children. It then sets id, size, padding and a hidden
 * state. The four lookups form a nested chain: the first one that finds no view ends construction
 * with a NullPointerException, so every field is set once the constructor returns. getView returns
 * that view.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;
import X.SnackBarV2View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.lite.R;

public class SnackBarViewV2ViewBinder implements LayoutBinder {
    public final SnackBarV2View snackBarView;

    public SnackBarViewV2ViewBinder(Context context, ViewGroup parent, boolean root) {
        LayoutUtils.initResources(context.getResources());
        SnackBarV2View view = new SnackBarV2View(context);
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.snack_bar_v2, view, true);
        SnackBarV2View snackBarView = view;
        // Lookups run in the order icon, text, button, bottom button. Each field is assigned only
        // after its own lookup succeeds.
        ImageView imageView = (ImageView) snackBarView.findViewById(R.id.snack_bar_icon);
        if (imageView != null) {
            snackBarView.icon = imageView;
            TextView textView = (TextView) snackBarView.findViewById(R.id.snack_bar_text);
            if (textView != null) {
                snackBarView.text = textView;
                textView = (TextView) snackBarView.findViewById(R.id.snack_bar_button);
                if (textView != null) {
                    snackBarView.button = textView;
                    textView = (TextView) snackBarView.findViewById(R.id.snack_bar_bottom_button);
                    if (textView != null) {
                        snackBarView.bottomButton = textView;
                        // The view is made clickable, hidden (8 is GONE) and centered (17) before
                        // the binder field is set.
                        snackBarView.setClickable(true);
                        snackBarView.setVisibility(8);
                        snackBarView.setGravity(17);
                        this.snackBarView = snackBarView;
                        this.snackBarView.setId(R.id.snack_bar_view_v2);
                        // A null parent leaves the view unattached. If root is true, the view is
                        // added so parent supplies the params; if false, params are built from
                        // parent without attaching. Either way the width matches parent and the
                        // height wraps content.
                        if (parent != null) {
                            ViewGroup.LayoutParams layoutParams;
                            if (root) {
                                parent.addView(this.snackBarView);
                                layoutParams = this.snackBarView.getLayoutParams();
                            } else {
                                layoutParams = LayoutUtils.createLayoutParams(parent);
                            }
                            layoutParams.width = -1;
                            layoutParams.height = -2;
                        }
                        // The padding is 12 units left and right and 10 top and bottom: at density
                        // 2.0 that is 24 and 20 pixels.
                        this.snackBarView.setPadding((int) (12.0d * LayoutUtils.density), (int) (10.0d * LayoutUtils.density), (int) (12.0d * LayoutUtils.density), (int) (10.0d * LayoutUtils.density));
                        this.snackBarView.setVisibility(8);
                        LayoutUtils.finishView(this.snackBarView);
                        return;
                    }
                    throw new NullPointerException();
                }
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    @Override
    public final View getView(ViewGroup parent) {
        return this.snackBarView;
    }
}
