/*
 * Builds a full-screen notification shell: a FrameLayout root holding one LinearLayout that fills
 * it. The LinearLayout stacks its children vertically and centres them horizontally on a white
 * background. The inner layout is the only view given an id; the root is returned by getView.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.lite.R;

public class FullScreenNotificationViewBinder
implements LayoutBinder {
    public final FrameLayout wrapper;
    public final LinearLayout headerLayout;

    public FullScreenNotificationViewBinder(Context context, ViewGroup parent, boolean attach) {
        LayoutUtils.init(context.getResources());
        this.wrapper = new FrameLayout(context);
        if (parent != null) {
            ViewGroup.LayoutParams wrapperLayoutParams;
            if (attach) {
                parent.addView(this.wrapper);
                wrapperLayoutParams = this.wrapper.getLayoutParams();
            } else {
                wrapperLayoutParams = LayoutUtils.createLayoutParams(parent);
            }
            // Both -1 (MATCH_PARENT), so the wrapper covers the parent, and the header layout
            // below fills the wrapper the same way.
            wrapperLayoutParams.width = -1;
            wrapperLayoutParams.height = -1;
        }
        this.headerLayout = new LinearLayout(context);
        this.wrapper.addView(this.headerLayout);
        this.headerLayout.setId(R.id.full_screen_notification_header_layout_id);
        ViewGroup.LayoutParams headerLayoutParams = this.headerLayout.getLayoutParams();
        headerLayoutParams.width = -1;
        headerLayoutParams.height = -1;
        // Orientation 1 is VERTICAL and gravity 1 is CENTER_HORIZONTAL; colour -1 is opaque white.
        this.headerLayout.setOrientation(1);
        this.headerLayout.setGravity(1);
        this.headerLayout.setBackgroundColor(-1);
        LayoutUtils.register(this.headerLayout);
        LayoutUtils.register(this.wrapper);
    }

    @Override
    public final View getView(ViewGroup parent) {
        return this.wrapper;
    }
}
