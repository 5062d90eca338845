package com.facebook.lite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** A flat bar that fills the given fraction of its width from the start edge with paint. */
public class HorizontalProgressBar extends View {
    /** Paints the filled part; nothing is drawn while it is null. */
    public Paint paint;
    /** Filled fraction of the width, from 0 to 1. */
    public float progress;

    public HorizontalProgressBar(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            return;
        }
        float fraction = Math.max(0f, Math.min(1f, progress));
        float filled = getWidth() * fraction;
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            canvas.drawRect(getWidth() - filled, 0, getWidth(), getHeight(), paint);
        } else {
            canvas.drawRect(0, 0, filled, getHeight(), paint);
        }
    }
}
