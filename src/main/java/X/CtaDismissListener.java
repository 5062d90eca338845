/*
 * Hides the end-of-video screen on click; kind is stored but not read here.
 */
package X;

import android.view.View;

/**
 * Closes the end screen; kind 3 is its secondary button.
 */
public final class CtaDismissListener implements View.OnClickListener {
    private final EndOfVideoView endOfVideoView;
    public final int kind;

    public CtaDismissListener(EndOfVideoView endOfVideoView, int kind) {
        this.endOfVideoView = endOfVideoView;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        // The flag is cleared along with hiding the container (8 is View.GONE).
        endOfVideoView.visible = false;
        endOfVideoView.container.setVisibility(8);
    }
}
