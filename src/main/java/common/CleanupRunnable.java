/*
 * Calls FbFlattenedVideoView.cancelCleanup with the reason "clean up ran", then the view's
 * onCleanUp, in that order, on one view.
 */
package common;

import com.facebook.lite.widget.FbFlattenedVideoView;

/**
 * The scheduled clean-up of a started flattened view.
 */
public final class CleanupRunnable implements Runnable {
    private final FbFlattenedVideoView view;

    public CleanupRunnable(FbFlattenedVideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        FbFlattenedVideoView.cancelCleanup(view, "clean up ran");
        view.onCleanUp();
    }
}
