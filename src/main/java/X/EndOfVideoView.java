package X;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A video view's end screen: its container, button texts and image, the screen whose actions
 * the buttons run, and whether it shows when the video ends.
 */
public final class EndOfVideoView {
    public final View container;
    public final TextView ctaTextView;
    public final TextView secondaryTextView;
    public final View secondaryContainer;
    public final ImageView imageView;
    public volatile int screenId;
    public volatile boolean visible;

    /** The image goes first in the container and stays hidden until it has loaded. */
    public EndOfVideoView(LinearLayout container, TextView ctaTextView, TextView secondaryTextView) {
        this.container = container;
        this.ctaTextView = ctaTextView;
        this.secondaryTextView = secondaryTextView;
        this.secondaryContainer = secondaryTextView;
        this.imageView = new ImageView(container.getContext());
        imageView.setVisibility(8);
        container.addView(imageView, 0);
    }
}
