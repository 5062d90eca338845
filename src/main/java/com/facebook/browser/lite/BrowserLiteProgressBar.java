/*
 * Extends ProgressBar to paint a filled strip across its full measured width, under the normal
 * progress drawing. The strip's color and height come from resources. onMeasure builds the strip's
 * rectangle and onDraw paints it, so a measure pass must come before drawing. setProgress remaps
 * values before the base class stores them.
 */
package com.facebook.browser.lite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.facebook.lite.R;

public class BrowserLiteProgressBar extends ProgressBar {
    private Paint paint;
    private Rect overlayRect;
    private int overlayHeight;

    public BrowserLiteProgressBar(Context context) {
        super(context);
        initOverlay();
    }

    public BrowserLiteProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOverlay();
    }

    public BrowserLiteProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOverlay();
    }

    /**
     * Each constructor calls this after super, so the paint and height are set before any measure
     * or draw.
     */
    private void initOverlay() {
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(getResources().getColor(R.color.browser_progress_bar_color));
        this.overlayHeight = getResources().getDimensionPixelSize(R.dimen.browser_progress_overlay_height);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // The strip is drawn first so the base class's progress lands on top of it.
        canvas.drawRect(this.overlayRect, this.paint);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Rebuilt on each measure so the strip follows width changes, while its height stays the
        // fixed resource size.
        this.overlayRect = new Rect(0, 0, getMeasuredWidth(), this.overlayHeight);
    }

    // A finished load resets the bar; otherwise at least a small part is always shown.
    @Override
    public synchronized void setProgress(int progress) {
        if (progress == 100) {
            progress = 0;
        } else {
            // Example: 2 is raised to 5, while 40 stays 40.
            progress = Math.max(progress, 5);
        }
        super.setProgress(progress);
    }
}
