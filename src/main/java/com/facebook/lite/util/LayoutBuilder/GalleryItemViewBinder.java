/*
 * Builds one gallery grid cell as a FrameLayout whose children are layered in add order. First
 * comes a square, centre-cropped image, then ViewStubs for a video overlay and an extra tile, then
 * an invisible selection border, then an invisible order label in the top end corner. The stubs
 * keep the overlay and tile out of the tree until inflated; the inflated view then takes the
 * stub's place and its layout params. Later children draw above earlier ones, so the border and
 * label sit over any inflated overlay or tile.
 */
package com.facebook.lite.util.LayoutBuilder;

import X.LayoutBinder;
import X.LayoutUtils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.lite.R;
import com.facebook.lite.widget.GalleryImageView;

public class GalleryItemViewBinder
implements LayoutBinder {
    public final GalleryImageView selectedBorder;
    public final FrameLayout container;
    public final TextView orderText;
    public final ViewStub videoOverlayStub;
    public final GalleryImageView image;
    public final ViewStub extraTileStub;

    public GalleryItemViewBinder(Context context, ViewGroup parent, boolean attach) {
        Resources resources = context.getResources();
        LayoutUtils.init(resources);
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
            containerLayoutParams.height = -1;
        }
        this.image = new GalleryImageView(context);
        // aspectRatio is set on the GalleryImageView before it is added; the selection border gets
        // the same 1.0 value.
        this.image.aspectRatio = 1.0f;
        this.container.addView(this.image);
        this.image.setId(R.id.gallery_item_image);
        FrameLayout.LayoutParams imageLayoutParams = (FrameLayout.LayoutParams)this.image.getLayoutParams();
        imageLayoutParams.width = -1;
        imageLayoutParams.height = -1;
        imageLayoutParams.gravity = 17;
        // A fixed ARGB colour shows wherever no image pixels are drawn; CENTER_CROP fills the cell
        // by cropping the image's longer side.
        this.image.setBackgroundColor(-13880518);
        this.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutUtils.register(this.image);
        this.videoOverlayStub = new ViewStub(context);
        this.container.addView(this.videoOverlayStub);
        this.videoOverlayStub.setId(R.id.gallery_item_video_overlay_stub);
        FrameLayout.LayoutParams videoOverlayStubLayoutParams = (FrameLayout.LayoutParams)this.videoOverlayStub.getLayoutParams();
        videoOverlayStubLayoutParams.width = -1;
        videoOverlayStubLayoutParams.height = -2;
        // A stub's params pass to the view it inflates: full width, wrap-content height and
        // gravity 80 (BOTTOM), so the overlay sits on the cell's bottom edge.
        videoOverlayStubLayoutParams.gravity = 80;
        // Only the layout resource is stored here; nothing is inflated until inflate or a
        // visibility change is called on the stub.
        this.videoOverlayStub.setLayoutResource(R.layout.gallery_item_video_overlay);
        LayoutUtils.register(this.videoOverlayStub);
        this.extraTileStub = new ViewStub(context);
        this.container.addView(this.extraTileStub);
        this.extraTileStub.setId(R.id.gallery_item_extra_tile_stub);
        FrameLayout.LayoutParams extraTileStubLayoutParams = (FrameLayout.LayoutParams)this.extraTileStub.getLayoutParams();
        extraTileStubLayoutParams.width = -1;
        extraTileStubLayoutParams.height = -1;
        // Full-size params with gravity 17 (CENTER) are handed to the inflated tile.
        extraTileStubLayoutParams.gravity = 17;
        this.extraTileStub.setLayoutResource(R.layout.gallery_item_extra_tile);
        LayoutUtils.register(this.extraTileStub);
        this.selectedBorder = new GalleryImageView(context);
        this.selectedBorder.aspectRatio = 1.0f;
        this.container.addView(this.selectedBorder);
        this.selectedBorder.setId(R.id.selected_border);
        ViewGroup.LayoutParams selectedBorderLayoutParams = this.selectedBorder.getLayoutParams();
        selectedBorderLayoutParams.width = -1;
        selectedBorderLayoutParams.height = -1;
        // Visibility 4 is INVISIBLE, so the border is hidden but still measured at full size.
        this.selectedBorder.setVisibility(4);
        LayoutUtils.register(this.selectedBorder);
        this.orderText = new TextView(context);
        this.container.addView(this.orderText);
        this.orderText.setId(R.id.selected_order_text);
        FrameLayout.LayoutParams orderTextLayoutParams = (FrameLayout.LayoutParams)this.orderText.getLayoutParams();
        // Width and height come from dimension resources, truncated to int. Gravity 8388661 is
        // Gravity.TOP | Gravity.END, the top end corner, and text gravity 17 centres the text
        // inside that box.
        orderTextLayoutParams.width = (int)resources.getDimension(R.dimen.selected_order_text_width);
        orderTextLayoutParams.height = (int)resources.getDimension(R.dimen.selected_order_text_height);
        orderTextLayoutParams.gravity = 8388661;
        this.orderText.setGravity(17);
        this.orderText.setVisibility(4);
        this.orderText.setTextColor(-1);
        LayoutUtils.register(this.orderText);
        LayoutUtils.register(this.container);
    }

    @Override
    public final View getView(ViewGroup parent) {
        return this.container;
    }
}
