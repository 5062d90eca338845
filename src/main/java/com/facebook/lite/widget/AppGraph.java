package com.facebook.lite.widget;

import android.content.Context;

import com.engine.core.runtime.errors.ErrorReporter;
import com.engine.core.runtime.input.TouchProcessor;
import com.engine.core.runtime.render.FrameSource;
import com.facebook.lite.prefs.DisplayPrefs;

import java.util.Arrays;

/**
 * Stand-in for the native render engine, which is not part of this build. It gives the renderer
 * a white frame of the stored screen size, keeps the last touch (lastTouchX/Y, -1 when none or
 * after a touch ends) and files errors as soft errors.
 */
public final class AppGraph {
    private final Context context;
    private volatile int[] pixels;
    public volatile int lastTouchX = -1;
    public volatile int lastTouchY = -1;
    private final ErrorReporter errorReporter = new ErrorReporter();
    private final TouchProcessor touchProcessor = new TouchProcessor() {
        @Override
        public void onTouchDown(int x, int y) {
            lastTouchX = x;
            lastTouchY = y;
        }

        @Override
        public void onTouchUp(int x, int y) {
            lastTouchX = -1;
            lastTouchY = -1;
        }

        @Override
        public void onTouchMove(int x, int y) {
            lastTouchX = x;
            lastTouchY = y;
        }

        @Override
        public void onCustomTouch(int x, int y) {
            lastTouchX = x;
            lastTouchY = y;
        }
    };
    private final FrameSource frameSource = () -> pixels;

    public AppGraph(Context context) {
        this.context = context;
    }

    /** Makes the frame for the stored screen size; again when that size changed. */
    public synchronized void initialize() {
        int size = DisplayPrefs.getScreenWidth(context) * DisplayPrefs.getScreenHeight(context);
        if (size > 0 && (pixels == null || pixels.length != size)) {
            int[] frame = new int[size];
            Arrays.fill(frame, 0xFFFFFFFF);
            pixels = frame;
        }
    }

    public TouchProcessor getTouchProcessor() {
        return touchProcessor;
    }

    public FrameSource getFrameSource() {
        return frameSource;
    }

    public ErrorReporter getErrorReporter() {
        return errorReporter;
    }
}
