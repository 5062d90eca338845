/*
 * Runnable that applies one visibility value (0 shows, any other hides) to the end-of-video text
 * and its container. It records in endOfVideoShown whether they are now showing.
 */
package X;

import android.widget.TextView;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Shows or hides the end-of-video button, with its click listener.
 */
public final class EndOfVideoVisibilityTask implements Runnable {
    private final FbVideoView view;
    private final int visibility;

    public EndOfVideoVisibilityTask(FbVideoView view, int visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        TextView cta = view.viewBinder.endOfVideoCtaText;
        // The click listener is detached when hiding, so the hidden text no longer has the
        // end-of-video click listener.
        cta.setOnClickListener(visibility == 0 ? view.endOfVideoClickListener : null);
        cta.setVisibility(visibility);
        view.viewBinder.endOfVideoCta.setVisibility(visibility);
        view.endOfVideoShown = visibility == 0;
    }
}
