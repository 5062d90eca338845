/*
 * Runnable that applies one visibility value to the secondary end-of-video text. It attaches the
 * view's secondary click listener only when that value is 0 (visible) and clears it otherwise;
 * showing the text also shows the main button container.
 */
package X;

import android.widget.TextView;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Shows or hides the secondary end-of-video button, with its click listener.
 */
public final class EndOfVideoSecondaryVisibilityTask implements Runnable {
    private final FbVideoView view;
    private final int visibility;

    public EndOfVideoSecondaryVisibilityTask(FbVideoView view, int visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        TextView cta = view.viewBinder.endOfVideoSecondaryCtaText;
        cta.setOnClickListener(visibility == 0 ? view.secondaryClickListener : null);
        cta.setVisibility(visibility);
        // Hiding leaves endOfVideoCta as it is, so the main button keeps whatever visibility it
        // already has.
        if (visibility == 0) {
            view.viewBinder.endOfVideoCta.setVisibility(0);
        }
    }
}
