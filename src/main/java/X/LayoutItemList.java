package X;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The items of an absolutely laid out list, in adapter order, with their bounds in content
 * coordinates along a vertical or horizontal axis. Items next to each other that start at the same
 * place on the axis form a row. It also keeps the list's visible range, how long each item that
 * tracks visibility has been on screen, and the list's ads.
 */
public class LayoutItemList extends ArrayList<LayoutItem> {
    public final boolean vertical;
    public final AdImpressionTracker adImpressionTracker = new AdImpressionTracker();
    /** The part of the content on screen, set while the list's window is on top (0..0 if not). */
    public int visibleStart;
    public int visibleEnd;

    public LayoutItemList(boolean vertical) {
        this.vertical = vertical;
    }

    public LayoutItem getItem(int position) {
        return get(position);
    }

    private int start(LayoutItem item) {
        Rect bounds = item.bounds;
        return vertical ? bounds.top : bounds.left;
    }

    private int end(LayoutItem item) {
        Rect bounds = item.bounds;
        return vertical ? bounds.bottom : bounds.right;
    }

    public void setVisibleRange(int start, int end) {
        visibleStart = start;
        visibleEnd = end;
    }

    /** All positions, ordered by where their items start (in adapter order on a tie). */
    public List<Integer> getOrderedPositions() {
        List<Integer> positions = new ArrayList<>(size());
        for (int i = 0; i < size(); i++) {
            positions.add(i);
        }
        Collections.sort(positions, (a, b) -> Integer.compare(start(get(a)), start(get(b))));
        return positions;
    }

    /** The number of the row the position is in, counting from 0. */
    public int getRowIndex(int position) {
        int row = 0;
        for (int i = 1; i <= position && i < size(); i++) {
            if (start(get(i)) != start(get(i - 1))) {
                row++;
            }
        }
        return row;
    }

    /** The first position of the row with that number; the last position past the last row. */
    public int getFirstPositionInRow(int rowIndex) {
        int row = 0;
        for (int i = 1; i < size(); i++) {
            if (start(get(i)) != start(get(i - 1)) && ++row == rowIndex) {
                return i;
            }
        }
        return rowIndex == 0 || isEmpty() ? 0 : size() - 1;
    }

    /** The last position whose item starts at or before offset; 0 when there is none. */
    public int getPositionAtOffset(int offset) {
        int found = 0;
        for (int i = 0; i < size(); i++) {
            if (start(get(i)) <= offset) {
                found = i;
            }
        }
        return found;
    }

    /**
     * Records, at time now, that the content from start to end is on screen: items that track
     * visibility and overlap it start (or keep) counting time on screen, the others stop.
     * trigger says what moved the screen (Constants.FIRST for a scroll); the record is the same.
     */
    public void recordVisibleRange(Integer trigger, int start, int end, long now) {
        for (LayoutItem item : this) {
            if (!item.trackVisibility) {
                continue;
            }
            boolean visible = start(item) < end && end(item) > start;
            if (visible && item.visibleSince == 0) {
                item.visibleSince = now;
            } else if (!visible && item.visibleSince != 0) {
                item.visibleMillis += now - item.visibleSince;
                item.visibleSince = 0;
            }
        }
    }

    /** Ends, at time now, the time on screen of every item counting it. */
    public void flushVisibleTime(long now) {
        for (LayoutItem item : this) {
            if (item.visibleSince != 0) {
                item.visibleMillis += now - item.visibleSince;
                item.visibleSince = 0;
            }
        }
    }
}
