package X;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * A smooth scroller of the app's lists; set targetPosition, then start it with
 * LayoutManagerBase.startSmoothScroll.
 */
public class BaseSmoothScroller extends LinearSmoothScroller {
    public int targetPosition = -1;

    public BaseSmoothScroller(Context context) {
        super(context);
    }
}
