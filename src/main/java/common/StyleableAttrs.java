package common;

import com.facebook.lite.R;

/**
 * The styled attributes the video views read: 0 loading bar colour, 1 loop, 2 show the loading
 * text, 3 show the controls on tap, 4 background colour.
 */
public final class StyleableAttrs {
    public static final int[] FbVideoView = R.styleable.FbVideoView;

    private StyleableAttrs() {
    }
}
