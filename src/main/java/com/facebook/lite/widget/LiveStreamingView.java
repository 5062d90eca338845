package com.facebook.lite.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the live broadcast camera view: it only holds the preview surface that a camera
 * session would draw on, on a black background. No camera or stream is opened here.
 */
public class LiveStreamingView extends FrameLayout {
    /** The surface the camera preview goes to; set by initialize. */
    public SurfaceView previewSurface;

    public LiveStreamingView(Context context) {
        super(context);
    }

    /** Adds the preview surface, filling the view. */
    public static void initialize(Context context, LiveStreamingView view) {
        view.setBackgroundColor(Color.BLACK);
        view.previewSurface = new SurfaceView(context);
        view.addView(view.previewSurface, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
