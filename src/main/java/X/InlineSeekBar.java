package X;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar placed in a screen outside the video view, which a video view can drive.
 */
public class InlineSeekBar extends SeekBar {
    public InlineSeekBar(Context context) {
        super(context);
    }

    public InlineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
