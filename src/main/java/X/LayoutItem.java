package X;

import android.graphics.Rect;

/**
 * One item of an absolute layout: its id and its bounds in the list's content coordinates, and,
 * when it tracks visibility, how long it has been on screen.
 */
public class LayoutItem {
    public final int id;
    public final Rect bounds;
    /** The item's size along the list's axis; 0 for an item that takes no room. */
    public final int extent;
    public final boolean trackVisibility;
    /** When it last came on screen (System.currentTimeMillis), 0 while off screen. */
    public long visibleSince;
    /** The time it has been on screen before visibleSince, in ms. */
    public long visibleMillis;

    public LayoutItem(int id, Rect bounds, int extent, boolean trackVisibility) {
        this.id = id;
        this.bounds = bounds;
        this.extent = extent;
        this.trackVisibility = trackVisibility;
    }
}
