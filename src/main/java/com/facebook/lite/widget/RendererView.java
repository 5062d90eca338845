/*
 * A SurfaceView that copies a pixel array from a frame source onto its surface and passes touch
 * events to a touch processor. surfaceCreated fixes the bitmap size, initializes the app graph,
 * fetches the processor, frame source and error reporter, then turns drawing on; surfaceDestroyed
 * turns it off. drawFrame draws only between those two callbacks, and surfaceChanged redraws once.
 * Touch handlers catch any throwable and, when a reporter exists, report it with code 102 rather
 * than letting it escape.
 */
package com.facebook.lite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.engine.core.runtime.errors.ErrorReporter;
import com.engine.core.runtime.input.TouchProcessor;
import com.engine.core.runtime.render.FrameSource;
import com.facebook.lite.ClientApplication;
import com.facebook.lite.R;
import com.facebook.lite.layout.MeasureHelper;
import com.facebook.lite.layout.ValueListener;
import com.facebook.lite.prefs.DisplayPrefs;

public class RendererView extends SurfaceView implements SurfaceHolder.Callback, ValueListener {
    private final SurfaceHolder surfaceHolder;
    private MeasureHelper measurer;
    /**
     * Volatile so threads calling the getters see the sizes written in surfaceCreated.
     */
    private volatile int bitmapHeight;
    private volatile int bitmapWidth;
    /**
     * Gates drawFrame: true only from the end of surfaceCreated until surfaceDestroyed, so no
     * canvas is locked on a destroyed surface.
     */
    private boolean drawingEnabled;
    private TouchProcessor touchProcessor;
    private FrameSource frameSource;
    private ErrorReporter errorReporter;

    public RendererView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.drawingEnabled = false;
        this.surfaceHolder = getHolder();
        this.surfaceHolder.addCallback(this);
    }

    public RendererView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Pixel sum of the stored header height and the toolbar button dimension.
     */
    public final int getToolbarOffset() {
        return DisplayPrefs.getHeaderHeight(getContext())
                + getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_button_height);
    }

    public final int getBitmapHeight() {
        return this.bitmapHeight;
    }

    public final int getBitmapWidth() {
        return this.bitmapWidth;
    }

    @Override
    public final void setStoredValue(int storedValue) {
        DisplayPrefs.storeValue(getContext(), storedValue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; other codes are ignored.
        // Coordinates are truncated by the int cast, so 12.7 becomes 12.
        switch (motionEvent.getAction()) {
            case 0:
                try {
                    this.touchProcessor.onTouchDown((int) x, (int) y);
                    break;
                } catch (Throwable th) {
                    if (this.errorReporter != null) {
                        this.errorReporter.report((short) 102, null, th);
                    }
                    break;
                }
            case 1:
                try {
                    this.touchProcessor.onTouchUp((int) x, (int) y);
                    break;
                } catch (Throwable th2) {
                    if (this.errorReporter != null) {
                        this.errorReporter.report((short) 102, null, th2);
                    }
                    break;
                }
            case 2:
                try {
                    this.touchProcessor.onTouchMove((int) x, (int) y);
                    break;
                } catch (Throwable th3) {
                    if (this.errorReporter != null) {
                        this.errorReporter.report((short) 102, null, th3);
                    }
                    break;
                }
            // Non-standard action code, forwarded to the touch processor as is
            case 99:
                try {
                    this.touchProcessor.onCustomTouch((int) x, (int) y);
                    break;
                } catch (Throwable th4) {
                    if (this.errorReporter != null) {
                        this.errorReporter.report((short) 102, null, th4);
                    }
                    break;
                }
            default:
                break;
        }
        // Returning true consumes every event, so the rest of the gesture keeps arriving here.
        return true;
    }

    public final void drawFrame() {
        if (this.drawingEnabled) {
            Canvas lockCanvas = surfaceHolder.lockCanvas();
            if (lockCanvas != null) {
                if (frameSource != null) {
                    int[] fR;
                    // The array must hold at least width times height ints; for 720 by 1280 that
                    // is 921600. A shorter or null array skips drawing but the canvas is still
                    // posted.
                    if (!((fR = frameSource.getPixels()) == null
                            || fR.length < this.bitmapWidth * this.bitmapHeight)) {
                        // The stride equals bitmapWidth, so rows are packed back to back, drawn
                        // from the origin without alpha.
                        lockCanvas.drawBitmap(fR, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight, false, null);
                    }
                }
                // A successfully locked canvas is always unlocked and posted, even when nothing
                // was drawn, so the surface is not left locked.
                this.surfaceHolder.unlockCanvasAndPost(lockCanvas);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        drawFrame();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        AppGraph appGraph = ClientApplication.getAppGraph();
        // Created only here, so measure passes before the surface exists skip handleMeasure.
        this.measurer = new MeasureHelper(getResources(), this);
        // Use the stored bitmap size, falling back to the view's size and storing it
        if (this.bitmapWidth == 0) {
            this.bitmapWidth = DisplayPrefs.getScreenWidth(getContext());
            if (this.bitmapWidth == 0) {
                this.bitmapWidth = getWidth();
                DisplayPrefs.setScreenWidth(getContext(), this.bitmapWidth);
            }
        }
        if (this.bitmapHeight == 0) {
            this.bitmapHeight = DisplayPrefs.getScreenHeight(getContext());
            if (this.bitmapHeight == 0) {
                this.bitmapHeight = getHeight();
                DisplayPrefs.setScreenHeight(getContext(), this.bitmapHeight);
            }
        }
        // Initialization runs before the getters below, which read from the initialized graph.
        appGraph.initialize();
        this.touchProcessor = appGraph.getTouchProcessor();
        this.frameSource = appGraph.getFrameSource();
        this.errorReporter = appGraph.getErrorReporter();
        // Set last, so drawFrame cannot run until the frame source has been fetched.
        this.drawingEnabled = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Drawing stops, but the fetched processor, source and sizes are kept for a later
        // surfaceCreated.
        this.drawingEnabled = false;
    }

    @Override
    protected void onMeasure(int i, int i2) {
        // The measurer receives the height spec before the default measurement runs.
        if (this.measurer != null) {
            this.measurer.handleMeasure(this, i2);
        }
        super.onMeasure(i, i2);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        // Size changes do not touch bitmapWidth or bitmapHeight, which stay fixed once set.
        super.onSizeChanged(width, height, oldw, oldh);
    }
}
