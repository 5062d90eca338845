/*
 * Builds a gallery section header: a FrameLayout root that spans its parent's width and wraps its
 * height, holding one full-width title TextView. The title's height also wraps, so the header is
 * as tall as the title's text.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.lite.R;

public class GallerySectionHeaderViewBinder
implements LayoutBinder {
    public final FrameLayout container;
    public final TextView titleView;

    public GallerySectionHeaderViewBinder(Context context, ViewGroup parent, boolean attach) {
        LayoutUtils.init(context.getResources());
        this.container = new FrameLayout(context);
        if (parent != null) {
            ViewGroup.LayoutParams containerLayoutParams;
            if (attach) {
                parent.addView(this.container);
                containerLayoutParams = this.container.getLayoutParams();
            } else {
                containerLayoutParams = LayoutUtils.createLayoutParams(parent);
            }
            containerLayoutParams.width = -1;
            // Width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT).
            containerLayoutParams.height = -2;
        }
        this.titleView = new TextView(context);
        this.container.addView(this.titleView);
        this.titleView.setId(R.id.gallery_section_header_title);
        ViewGroup.LayoutParams titleViewLayoutParams = this.titleView.getLayoutParams();
        titleViewLayoutParams.width = -1;
        titleViewLayoutParams.height = -2;
        // 8388627 is Gravity.CENTER_VERTICAL | Gravity.START, so the title is vertically centred
        // and aligned to the start edge.
        this.titleView.setGravity(8388627);
        LayoutUtils.register(this.titleView);
        LayoutUtils.register(this.container);
    }

    @Override
    public final View getView(ViewGroup parent) {
        return this.container;
    }
}
