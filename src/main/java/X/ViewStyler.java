/*
 * Sets the look of a video view's controls: a background tint chosen by style, and the ten-second
 * skip icons with their spoken labels.
 */
package X;

import android.view.View;
import android.widget.ImageView;

import com.facebook.lite.R;

/**
 * Styles a video view's controls: style 0 dims the controls overlay, style 1 leaves it clear.
 */
public final class ViewStyler {
    private ViewStyler() {
    }

    public static void applyStyle(View controls, Integer style) {
        // Only style 0 gets the dark tint; null or any other value sets 0, a fully transparent
        // background.
        controls.setBackgroundColor(style != null && style == 0 ? 0x4D000000 : 0);
    }

    public static void styleSkipButtons(ImageView skipBackward, ImageView skipForward) {
        skipBackward.setImageResource(R.drawable.skip_backward_icon_10);
        skipBackward.setContentDescription("Back 10 seconds");
        skipForward.setImageResource(R.drawable.skip_forward_icon_10);
        skipForward.setContentDescription("Forward 10 seconds");
    }
}
