package com.facebook.lite.widget;

import android.content.Context;
import android.widget.ImageView;

/** An image whose height follows its width times aspectRatio (a square cell at 1). */
public class GalleryImageView extends ImageView {
    /** Height over width; 0 or less leaves the measured height as it is. */
    public float aspectRatio;

    public GalleryImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0f) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width * aspectRatio));
        }
    }
}
