package com.facebook.lite.components.scroll.twowayview;

import X.Constants;
import X.LayoutManagerBase;
import X.RecyclerState;
import X.ViewRecycler;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a RecyclerView's items out along a vertical or horizontal axis, each view at the bounds
 * that getChildBounds gives for its position. A layout fills the list from the view at
 * layoutStartPosition; scrolling adds views at the end it moves toward and recycles those that
 * left the screen.
 * Directions and orientations are Constants.FIRST (toward the start; horizontal) and
 * Constants.SECOND (toward the end; vertical). Subclasses hear each scroll (onScrollX, onScrollY
 * with how far the views moved), decide how far to fill (canScrollFurther) and may add views
 * their own way (findViewByPosition).
 */
public abstract class TwoWayLayoutManager extends LayoutManagerBase
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public final boolean verticalOrientation;
    public RecyclerView recyclerView;
    /** The position the next layout starts from. */
    public int layoutStartPosition;

    public TwoWayLayoutManager(Integer orientation) {
        this.verticalOrientation = orientation == Constants.SECOND;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return verticalOrientation
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollVertically() {
        return verticalOrientation;
    }

    @Override
    public boolean canScrollHorizontally() {
        return !verticalOrientation;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        onDetach(view);
    }

    /** The list let go of this layout manager. */
    public void onDetach(RecyclerView view) {
        recyclerView = null;
    }

    /** The position of the first view laid out, 0 when there is none. */
    public int getFirstVisiblePosition() {
        return getChildCount() == 0 ? 0 : getPosition(getChildAt(0));
    }

    /** Extra px laid out past the end of the list, for content shifted into view; 0 here. */
    public int getRendererOffset() {
        return 0;
    }

    private int startEdge() {
        return verticalOrientation ? getPaddingTop() : getPaddingLeft();
    }

    private int endEdge() {
        return verticalOrientation ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
    }

    private int childStart(View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        return verticalOrientation ? getDecoratedTop(child) - params.topMargin : getDecoratedLeft(child) - params.leftMargin;
    }

    private int childEnd(View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        return verticalOrientation ? getDecoratedBottom(child) + params.bottomMargin : getDecoratedRight(child) + params.rightMargin;
    }

    /**
     * Whether a view is needed toward direction so that the views reach limit, in px from the
     * start edge: SECOND, while the last view ends before limit; FIRST, while the first view
     * starts after it.
     */
    public boolean canScrollFurther(Integer direction, int limit) {
        int count = getChildCount();
        if (count == 0) {
            return false;
        }
        if (direction == Constants.SECOND) {
            View last = getChildAt(count - 1);
            return getPosition(last) + 1 < getItemCount() && childEnd(last) - startEdge() < limit;
        }
        View first = getChildAt(0);
        return getPosition(first) > 0 && childStart(first) - startEdge() > limit;
    }

    /** Where the view for position goes (margins included), in px in the list as scrolled now. */
    public abstract Rect getChildBounds(int position);

    /**
     * Adds the view for position at the start (FIRST) or the end (SECOND) of the views, measured
     * to and laid out at its bounds, and returns it.
     */
    public View findViewByPosition(ViewRecycler recycler, Integer direction, int position) {
        View child = recycler.getViewForPosition(position);
        addView(child, direction == Constants.FIRST ? 0 : -1);
        Rect bounds = getChildBounds(position);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        child.measure(
                View.MeasureSpec.makeMeasureSpec(bounds.width() - params.leftMargin - params.rightMargin,
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bounds.height() - params.topMargin - params.bottomMargin,
                        View.MeasureSpec.EXACTLY));
        layoutDecoratedWithMargins(child, bounds.left, bounds.top, bounds.right, bounds.bottom);
        return child;
    }

    /** Adds views until they reach back to before and on to after (px from the start edge). */
    private void fill(ViewRecycler recycler, int before, int after) {
        while (canScrollFurther(Constants.SECOND, after)) {
            int next = getPosition(getChildAt(getChildCount() - 1)) + 1;
            if (next >= getItemCount()) {
                break;
            }
            findViewByPosition(recycler, Constants.SECOND, next);
        }
        while (canScrollFurther(Constants.FIRST, before)) {
            int previous = getPosition(getChildAt(0)) - 1;
            if (previous < 0) {
                break;
            }
            findViewByPosition(recycler, Constants.FIRST, previous);
        }
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        updateSize();
        onLayoutChildren(new ViewRecycler(recycler), new RecyclerState(state));
    }

    public void onLayoutChildren(ViewRecycler recycler, RecyclerState state) {
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler.recycler);
            return;
        }
        int start = Math.max(0, Math.min(layoutStartPosition, itemCount - 1));
        detachAndScrapAttachedViews(recycler.recycler);
        findViewByPosition(recycler, Constants.SECOND, start);
        fill(recycler, 0, endEdge() - startEdge() + getRendererOffset());
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return verticalOrientation ? scrollBy(dy, new ViewRecycler(recycler)) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return verticalOrientation ? 0 : scrollBy(dx, new ViewRecycler(recycler));
    }

    /** Scrolls the content by delta px (positive toward the end), as far as it goes; returns how far. */
    private int scrollBy(int delta, ViewRecycler recycler) {
        updateSize();
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        int extent = endEdge() - startEdge();
        int consumed = delta;
        if (delta > 0) {
            fill(recycler, 0, extent + delta + getRendererOffset());
            View last = getChildAt(getChildCount() - 1);
            if (getPosition(last) == getItemCount() - 1) {
                consumed = Math.min(delta, Math.max(0, childEnd(last) - endEdge()));
            }
        } else {
            fill(recycler, delta, extent + getRendererOffset());
            View first = getChildAt(0);
            if (getPosition(first) == 0) {
                consumed = Math.max(delta, -Math.max(0, startEdge() - childStart(first)));
            }
        }
        if (consumed != 0) {
            if (verticalOrientation) {
                onScrollY(-consumed);
            } else {
                onScrollX(-consumed);
            }
        }
        recycleOffScreen(recycler);
        return consumed;
    }

    /** Recycles the views wholly off screen, keeping at least one. */
    private void recycleOffScreen(ViewRecycler recycler) {
        int start = startEdge();
        int end = endEdge() + getRendererOffset();
        for (int i = getChildCount() - 1; i >= 0 && getChildCount() > 1; i--) {
            View child = getChildAt(i);
            if (childEnd(child) <= start || childStart(child) >= end) {
                removeAndRecycleView(child, recycler.recycler);
            }
        }
    }

    /** Moves the views by delta px horizontally (negative toward the start). */
    public void onScrollX(int delta) {
        offsetChildrenHorizontal(delta);
    }

    /** Moves the views by delta px vertically (negative toward the start). */
    public void onScrollY(int delta) {
        offsetChildrenVertical(delta);
    }

    @Override
    public void scrollToPosition(int position) {
        onScrollPositionSet(position);
        requestLayout();
    }

    /** The next layout starts at position. */
    public void onScrollPositionSet(int position) {
        layoutStartPosition = position;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        onScrollStateChange(view, position);
    }

    /** Smooth-scrolls the list to position. */
    public void onScrollStateChange(RecyclerView view, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(view.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int position) {
        if (getChildCount() == 0) {
            return null;
        }
        float direction = position < getFirstVisiblePosition() ? -1.0f : 1.0f;
        return verticalOrientation ? new PointF(0.0f, direction) : new PointF(direction, 0.0f);
    }

    /** The next layout starts from the first view on screen. */
    public static void resetLayoutState(TwoWayLayoutManager layoutManager) {
        layoutManager.layoutStartPosition = layoutManager.getFirstVisiblePosition();
    }

    @Override
    public void onItemsRemoved(RecyclerView view, int positionStart, int itemCount) {
        onItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemsUpdated(RecyclerView view, int positionStart, int itemCount) {
        onItemRangeChanged(positionStart, itemCount);
    }

    /** Items were removed from the adapter. */
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        resetLayoutState(this);
    }

    /** Items of the adapter changed. */
    public void onItemRangeChanged(int positionStart, int itemCount) {
        resetLayoutState(this);
    }

    @Override
    public final int computeHorizontalScrollOffset(RecyclerView.State state) {
        return computeHorizontalScrollOffset(new RecyclerState(state));
    }

    @Override
    public final int computeHorizontalScrollExtent(RecyclerView.State state) {
        return computeHorizontalScrollExtent(new RecyclerState(state));
    }

    @Override
    public final int computeHorizontalScrollRange(RecyclerView.State state) {
        return computeHorizontalScrollRange(new RecyclerState(state));
    }

    @Override
    public final int computeVerticalScrollOffset(RecyclerView.State state) {
        return computeVerticalScrollOffset(new RecyclerState(state));
    }

    @Override
    public final int computeVerticalScrollExtent(RecyclerView.State state) {
        return computeVerticalScrollExtent(new RecyclerState(state));
    }

    @Override
    public final int computeVerticalScrollRange(RecyclerView.State state) {
        return computeVerticalScrollRange(new RecyclerState(state));
    }

    // By default the scroll bars count items: the first shown, how many are shown, and all.

    public int computeHorizontalScrollOffset(RecyclerState state) {
        return verticalOrientation ? 0 : getFirstVisiblePosition();
    }

    public int computeHorizontalScrollExtent(RecyclerState state) {
        return verticalOrientation ? 0 : getChildCount();
    }

    public int computeHorizontalScrollRange(RecyclerState state) {
        return verticalOrientation ? 0 : state.getItemCount();
    }

    public int computeVerticalScrollOffset(RecyclerState state) {
        return verticalOrientation ? getFirstVisiblePosition() : 0;
    }

    public int computeVerticalScrollExtent(RecyclerState state) {
        return verticalOrientation ? getChildCount() : 0;
    }

    public int computeVerticalScrollRange(RecyclerState state) {
        return verticalOrientation ? state.getItemCount() : 0;
    }
}
