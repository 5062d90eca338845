/*
 * Inflates the snack_bar layout into a new SnackBarView and copies its inner layout, close view,
 * text and button into the view's fields. It then gives the view a background, an id, full-width
 * wrap-height sizing and a hidden state. getView returns that view.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;
import X.SnackBarView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.lite.R;

public class SnackBarViewViewBinder implements LayoutBinder {
    public final SnackBarView snackBarView;

    public SnackBarViewViewBinder(Context context, ViewGroup parent, boolean root) {
        LayoutUtils.initResources(context.getResources());
        SnackBarView view = new SnackBarView(context);
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.snack_bar, view, true);
        // findViewById returns null for an id the layout lacks, leaving that field null. A view of
        // another type makes the cast throw ClassCastException.
        view.innerLayout = (LinearLayout) view.findViewById(R.id.snack_bar_inner_layout);
        view.closeView = view.findViewById(R.id.snack_bar_close);
        view.text = (TextView) view.findViewById(R.id.snack_bar_text);
        view.button = (Button) view.findViewById(R.id.snack_bar_button);
        // 17 centers the content. The view is set GONE (8) here and again after sizing.
        view.setGravity(17);
        view.setVisibility(8);
        view.setBackgroundResource(R.drawable.snack_bar_background);
        this.snackBarView = view;
        this.snackBarView.setId(R.id.snack_bar_view);
        // With a parent, root true attaches the view so parent assigns its params; false only
        // builds params from parent.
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
        this.snackBarView.setVisibility(8);
        LayoutUtils.finishView(this.snackBarView);
    }

    @Override
    public final View getView(ViewGroup parent) {
        return this.snackBarView;
    }
}
