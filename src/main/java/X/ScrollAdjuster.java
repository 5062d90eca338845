package X;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.lite.components.scroll.AbsoluteLayoutManager;

/**
 * Brings an item to the start of an AbsoluteLayoutManager's list once its view is laid out: set
 * targetPosition and active, and each onScrolled (after a layout or scroll) checks for the view.
 * tracker adds up how far the list moved while waiting.
 */
public class ScrollAdjuster {
    public final AbsoluteLayoutManager layoutManager;
    public int targetPosition = -1;
    public boolean active;
    public final ScrollTracker tracker = new ScrollTracker();

    public ScrollAdjuster(AbsoluteLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void onScrolled(int delta) {
        if (!active || targetPosition < 0) {
            return;
        }
        tracker.add(delta);
        View view = layoutManager.findViewByPosition(targetPosition);
        RecyclerView list = layoutManager.recyclerView;
        if (view == null || list == null) {
            return;
        }
        active = false;
        tracker.reset();
        final int distance = layoutManager.isVertical()
                ? layoutManager.getDecoratedTop(view) - layoutManager.getPaddingTop()
                : layoutManager.getDecoratedLeft(view) - layoutManager.getPaddingLeft();
        if (distance != 0) {
            // Posted: this runs inside a layout or scroll pass of the list.
            final boolean vertical = layoutManager.isVertical();
            list.post(() -> list.scrollBy(vertical ? 0 : distance, vertical ? distance : 0));
        }
    }
}
