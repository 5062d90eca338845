/*
 * Builds the content of an extra gallery tile. A vertical, centred LinearLayout holds a 48 dp
 * square frame, followed by a small white caption. Inside the frame, a full-size oval background
 * image sits under a 24 dp centred icon. The frame has no field or id, while the oval, icon and
 * caption are exposed as fields with ids. Sizes scale with LayoutUtils.density and the caption
 * text with fontScale, both read after LayoutUtils.init.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.lite.R;

public class GalleryItemExtraTileViewBinder
implements LayoutBinder {
    public final LinearLayout container;
    public final TextView text;
    public final ImageView icon;
    public final ImageView ovalBackground;

    public GalleryItemExtraTileViewBinder(Context context, ViewGroup parent, boolean attach) {
        Resources resources = context.getResources();
        LayoutUtils.init(resources);
        this.container = new LinearLayout(context);
        if (parent != null) {
            ViewGroup.LayoutParams containerLayoutParams;
            if (attach) {
                parent.addView(this.container);
                containerLayoutParams = this.container.getLayoutParams();
            } else {
                containerLayoutParams = LayoutUtils.createLayoutParams(parent);
            }
            containerLayoutParams.width = -1;
            containerLayoutParams.height = -1;
        }
        this.container.setOrientation(1);
        // Orientation 1 is VERTICAL, and gravity 17 centres the icon frame and caption as one
        // block inside the root.
        this.container.setGravity(17);
        FrameLayout tileWrapper = new FrameLayout(context);
        this.container.addView(tileWrapper);
        LinearLayout.LayoutParams tileWrapperLayoutParams = (LinearLayout.LayoutParams)tileWrapper.getLayoutParams();
        // Square tile, 48 dp on both sides, e.g. 144 px at a density of 3.0; gravity 1 centres it
        // horizontally.
        tileWrapperLayoutParams.height = tileWrapperLayoutParams.width = (int)(48.0 * LayoutUtils.density);
        tileWrapperLayoutParams.gravity = 1;
        this.ovalBackground = new ImageView(context);
        // Added before the icon so FrameLayout draws the oval behind it.
        tileWrapper.addView(this.ovalBackground);
        this.ovalBackground.setId(R.id.gallery_extra_tile_item_icon_oval_bg);
        this.ovalBackground.setBackground(resources.getDrawable(R.drawable.gallery_extra_tile_item_icon_oval_bg));
        FrameLayout.LayoutParams ovalBackgroundLayoutParams = (FrameLayout.LayoutParams)this.ovalBackground.getLayoutParams();
        ovalBackgroundLayoutParams.width = -1;
        ovalBackgroundLayoutParams.height = -1;
        // Fills the 48 dp frame; the drawable is set as a background rather than an image, so it
        // is stretched to the view's bounds.
        ovalBackgroundLayoutParams.gravity = 17;
        LayoutUtils.register(this.ovalBackground);
        this.icon = new ImageView(context);
        tileWrapper.addView(this.icon);
        this.icon.setId(R.id.gallery_extra_tile_icon);
        FrameLayout.LayoutParams iconLayoutParams = (FrameLayout.LayoutParams)this.icon.getLayoutParams();
        // A 24 dp square centred in the 48 dp frame, leaving 12 dp of oval visible on each side.
        iconLayoutParams.height = iconLayoutParams.width = (int)(24.0 * LayoutUtils.density);
        iconLayoutParams.gravity = 17;
        LayoutUtils.register(this.icon);
        LayoutUtils.register(tileWrapper);
        this.text = new TextView(context);
        this.container.addView(this.text);
        this.text.setId(R.id.gallery_extra_tile_text);
        LinearLayout.LayoutParams textLayoutParams = (LinearLayout.LayoutParams)this.text.getLayoutParams();
        // Leaves a 7 dp gap below the tile; the caption is horizontally centred by gravity 1.
        textLayoutParams.topMargin = (int)(7.0 * LayoutUtils.density);
        textLayoutParams.width = -2;
        textLayoutParams.height = -2;
        textLayoutParams.gravity = 1;
        // Unit 0 is pixels, so the size is 12 times fontScale, e.g. 12 px at 1.0.
        this.text.setTextSize(0, (float)(12.0 * LayoutUtils.fontScale));
        // -1 is opaque white.
        this.text.setTextColor(-1);
        LayoutUtils.register(this.text);
        LayoutUtils.register(this.container);
    }

    @Override
    public final View getView(ViewGroup parent) {
        return this.container;
    }
}
