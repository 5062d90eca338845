package base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the screens shown over a page while it loads; subclasses add their own views.
 */
public class LoadingScreenLayout extends FrameLayout {
    public LoadingScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
