/*
 * Sets one visibility value on both the loading bar and the inline loading text, so the two change
 * together whenever the runnable runs.
 */
package common;

import com.facebook.lite.widget.FbFlattenedVideoView;

/**
 * Shows (0) or hides a flattened view's loading views.
 */
public final class LoadingVisibilityRunnable implements Runnable {
    private final FbFlattenedVideoView view;
    private final int visibility;

    public LoadingVisibilityRunnable(FbFlattenedVideoView view, int visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        view.loadingBar.setVisibility(visibility);
        view.loadingTextInline.setVisibility(visibility);
    }
}
