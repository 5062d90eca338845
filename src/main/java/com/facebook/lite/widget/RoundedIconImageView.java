/*
 * Shows an image clipped to an oval that fills the view's bounds, which is a circle when the width
 * equals the height.
 */
package com.facebook.lite.widget;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/** An icon image clipped to a circle. */
public class RoundedIconImageView extends ImageView {
    public RoundedIconImageView(Context context) {
        super(context);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without this the outline only shapes the shadow; with it, drawing is also cut to the
        // oval.
        setClipToOutline(true);
    }
}
