package X;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the app's RecyclerView layout managers. It keeps the list's size in width and
 * height (subclasses refresh them with updateSize before laying out or scrolling) and starts the
 * app's smooth scrollers at their targetPosition.
 */
public abstract class LayoutManagerBase extends RecyclerView.LayoutManager {
    public int width;
    public int height;

    /** Reads the list's current size into width and height. */
    protected void updateSize() {
        width = getWidth();
        height = getHeight();
    }

    public void startSmoothScroll(BaseSmoothScroller scroller) {
        scroller.setTargetPosition(scroller.targetPosition);
        super.startSmoothScroll(scroller);
    }
}
