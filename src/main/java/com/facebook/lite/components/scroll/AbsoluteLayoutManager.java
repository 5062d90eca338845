/*
 * Lays out list items at fixed rectangles that come precomputed in a LayoutItemList, and keeps the
 * scroll position as one signed offset, which is the negative of the content coordinate at the
 * viewport's start. Scroll callbacks change that offset first. They then record visible ranges,
 * log ad-impression audits and update the list's visible bounds, all of which read the new value.
 * A target set through onScrollPositionSet stays pending until the next onLayoutChildren turns it
 * into an offset. The anchor is tracked by both position and item id, so resolveAnchor can find it
 * again after the list changes. As a window-stack listener, the manager enables or collapses the
 * visible range depending on whether its own window is on top.
 */
package com.facebook.lite.components.scroll;

import X.AbsoluteSmoothScroller;
import X.AdAuditFormatter;
import X.AdImpressionInfo;
import X.AdImpressionTracker;
import X.AppState;
import X.BaseSmoothScroller;
import X.LiteMessage;
import X.ConfigProvider;
import X.Constants;
import X.ErrorReporter2;
import X.ExperimentConfig;
import X.FeatureGate;
import X.LayoutItem;
import X.LayoutItemList;
import X.LayoutManagerBase;
import X.LoggingController;
import X.MainThreadExecutor;
import X.RecyclerState;
import X.ScrollAdjuster;
import X.ScrollCallback;
import X.ScrollRetryRunnable;
import X.ScrollVectorSource;
import X.SmoothScrollCallback;
import X.TraceSection;
import X.UiWindow;
import X.ViewRecycler;
import X.WindowHolder;
import X.WindowStackListener;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.lite.components.ComponentsRendererManager;
import com.facebook.lite.components.scroll.twowayview.TwoWayLayoutManager;
import com.brileza.common.xmob.ui.WindowManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class AbsoluteLayoutManager extends TwoWayLayoutManager implements ScrollVectorSource, WindowStackListener {
    /**
     * Id of the item at anchorPosition, copied by setAnchorPosition; resolveAnchor compares it
     * with the item now at that position to notice that the list has shifted.
     */
    public int anchorId;
    /**
     * Item position at the viewport's end offset, refreshed by dispatchScrollUpdate only when
     * reportVisibility is set.
     */
    public int anchorIndex;
    /**
     * -1 means no anchor; ensureAnchor recomputes it when it is -1 or no longer below the item
     * count.
     */
    public int anchorPosition;
    public int vertical;
    public ScrollAdjuster scrollAdjuster;
    public ScrollCallback scrollCallback;
    public boolean hasFillRatio;
    public boolean hasPendingLayout;
    /**
     * Starts at -1, and the 25-unit throttle in dispatchScrollUpdate only applies once this is
     * above 0, so the first updates always go through.
     */
    public int lastDispatchedOffset;
    /**
     * Out-of-range target that already had one deferred retry; when the same position fails again,
     * it is cleared and not retried.
     */
    public int pendingRetryPosition;
    /**
     * Target position waiting for onLayoutChildren, or -1 when there is none.
     */
    public int pendingScrollPosition;
    public final boolean reportVisibility;
    public final boolean retryOnOutOfRange;
    /**
     * Holds minus the content position; after scrolling 300 units toward the end it is -300, so
     * code that wants the content coordinate negates it.
     */
    public final AtomicInteger scrollOffset;
    public final boolean useAnchorCorrection;
    public final boolean useFastOffsetSearch;
    public final boolean useRendererOffset;
    public final boolean useStrictBounds;
    /**
     * Percentage argument divided by 100, so 50 becomes 0.5; it is set only when hasFillRatio
     * becomes true.
     */
    public double fillRatio;
    /**
     * One smooth scroller built in the constructor and reused by every onScrollStateChange call.
     */
    public AbsoluteSmoothScroller viewportMetrics;
    public final LayoutItemList items;
    public final boolean hasWindowManager;
    public final int windowId;

    /**
     * Span from the earlier of the viewport start and the first item's start to the later of the
     * viewport end and the last item's end. For example, offset -200, viewport 800, first top 0
     * and last bottom 3000 give max(1000, 3000) - min(200, 0) = 3000. Callers check for an empty
     * list first, because this reads the last item.
     */
    private int getScrollRange() {
        int viewportSize = getViewportSize(this);
        int i = -this.scrollOffset.get();
        LayoutItemList itemList = this.items;
        Rect rect = itemList.getItem(itemList.size() - 1).bounds;
        return Math.max(viewportSize + i, isVertical() ? rect.bottom : rect.right) - Math.min(-this.scrollOffset.get(), getItemStart(0));
    }

    /**
     * Acts only when one of the two experiment flags is on. False collapses the visible range to
     * 0..0. True sets it in content coordinates, so offset -500 with viewport 800 gives 500..1300.
     */
    public static void updateScrollBounds(AbsoluteLayoutManager absoluteLayoutManager, boolean z) {
        if (ExperimentConfig.getInstance().getBoolean(4611707769215516672L, false) || ExperimentConfig.getInstance().getBoolean(4611719426025193472L, false)) {
            if (!z) {
                absoluteLayoutManager.items.setVisibleRange(0, 0);
                return;
            }
            int i = absoluteLayoutManager.scrollOffset.get();
            absoluteLayoutManager.items.setVisibleRange(-i, getViewportSize(absoluteLayoutManager) - i);
        }
    }

    /**
     * Despite its name, returns true whenever the item at position i is not at least fraction d
     * visible, or fully visible, at the current position. It also returns true at once for items
     * that do not track visibility when the flag is on.
     */
    public static boolean isItemBeforeViewport(AbsoluteLayoutManager absoluteLayoutManager, double d, int i) {
        LayoutItem itemAtPosition = (LayoutItem) ((List) absoluteLayoutManager.items).get(i);
        if (ExperimentConfig.getInstance().getBoolean(4611700633934954496L, false) && !itemAtPosition.trackVisibility) {
            return true;
        }
        return !isItemInViewport(absoluteLayoutManager, itemAtPosition, d, -absoluteLayoutManager.scrollOffset.get(), true);
    }

    /**
     * Returns the index just before the first item whose start lies past the content position -i,
     * clamped to 0. With starts 0, 400 and 800 and offset -500, the index loop stops at 2 and
     * returns 1. The fast path walks getOrderedPositions and returns the entry one step before the
     * first match. If no item starts past the position, both paths end with i2 equal to size and
     * return size - 1.
     */
    public static int findFirstVisiblePosition(AbsoluteLayoutManager absoluteLayoutManager, int i) {
        int i2;
        if (absoluteLayoutManager.useFastOffsetSearch && (!absoluteLayoutManager.useStrictBounds || absoluteLayoutManager.isVertical())) {
            LayoutItemList itemList = absoluteLayoutManager.items;
            List list = itemList.getOrderedPositions();
            for (i2 = 0; i2 < itemList.size(); i2++) {
                if (absoluteLayoutManager.getItemStart(((Number) list.get(i2)).intValue()) > (-i)) {
                    return ((Number) list.get(Math.max(i2 - 1, 0))).intValue();
                }
            }
        } else {
            // Empty body: the loop only advances i2 to the first item starting past the content
            // position.
            for (i2 = 0; i2 < absoluteLayoutManager.items.size() && absoluteLayoutManager.getItemStart(i2) <= (-i); i2++) {
            }
        }
        return Math.max(i2 - 1, 0);
    }

    /**
     * The visible range stays set only while this manager's window is on top of the stack;
     * otherwise it is collapsed to 0..0.
     */
    private void syncScrollWithWindow() {
        if (this.hasWindowManager) {
            WindowManager windowManager = AppState.INSTANCE.windowManager;
            if (windowManager != null) {
                updateScrollBounds(this, windowManager.windowStack.getTopWindowId() == this.windowId);
            }
        }
    }

    /**
     * Recomputes only when the anchor is unset or out of range. Reversed lists, or a negative
     * argument with the flag on, search backward from the last child. Otherwise the search walks
     * forward from the first visible position and stops at the first item at least 10% visible, or
     * at the last child.
     */
    private void ensureAnchor(int i) {
        int position;
        int i2 = this.anchorPosition;
        if (i2 == -1 || i2 >= this.items.size()) {
            if (isReversed() || (i < 0 && ExperimentConfig.getInstance().getBoolean(4611697888391069696L, false))) {
                position = findAnchorPosition(0.1d);
            } else {
                position = getFirstVisiblePosition();
                int last = getChildCount() + position - 1;
                while (position < last && isItemBeforeViewport(this, 0.1d, position)) {
                    position++;
                }
            }
            setAnchorPosition(position);
        }
    }

    /**
     * Maps the orientation boolean through the two constants; true means vertical.
     */
    public final boolean isVertical() {
        return (this.verticalOrientation ? Constants.SECOND : Constants.FIRST) == Constants.SECOND;
    }

    /**
     * For each ad whose start and end offsets are known, whose start lies before the viewport end,
     * and whose id is not yet in the shared loggedAdIds set, this builds one audit record. The id
     * is added to the set before the send check, so an ad skipped because sending is unavailable
     * is not tried again.
     */
    public static void logAdImpressionAudit(AbsoluteLayoutManager absoluteLayoutManager) {
        if (ConfigProvider.getBoolean(3943, false) || ConfigProvider.getBoolean(4150, false)) {
            WindowManager windowManager = AppState.INSTANCE.windowManager;
            int i = absoluteLayoutManager.scrollOffset.get();
            LayoutItemList itemList = absoluteLayoutManager.items;
            int i2 = -i;
            // i2 and i3 are the viewport's start and end in content coordinates.
            int i3 = i2 + getViewportSize(absoluteLayoutManager);
            int i4 = windowManager == null ? 0 : windowManager.screenId;
            AdImpressionTracker tracker = itemList.adImpressionTracker;
            if (tracker.adInfos != null) {
                try (TraceSection section = LoggingController.getTracer().beginSection("calculateAdImpressionAuditOnScroll")) {
                    for (String str : tracker.adInfos.keySet()) {
                        Map map = tracker.adInfos;
                        if (map != null) {
                            AdImpressionInfo info = (AdImpressionInfo) map.get(str);
                            if (info != null && info.startOffset != -1 && info.endOffset != -1 && info.startOffset < i3 && !AdImpressionTracker.loggedAdIds.contains(str)) {
                                AdImpressionTracker.loggedAdIds.add(str);
                                LoggingController.ensureLoggerReady();
                                int i8 = info.baseOffset;
                                // i5 is the ad's base offset plus the viewport size, because i3 -
                                // i2 equals the viewport size.
                                int i5 = i8 + i3 - i2;
                                int i9 = info.startOffset;
                                int visibleStart;
                                int visibleEnd;
                                int i10;
                                // Visible part of the ad, relative to the viewport and shifted by its base offset
                                if (i9 <= i3 && (i10 = info.endOffset) >= i2) {
                                    // Example: viewport 1000..1800 and ad 1500..2200 with base 0
                                    // give visibleStart 500 and visibleEnd 800; an ad that misses
                                    // the viewport reports 0 and 0.
                                    visibleStart = Math.max(i9, i2) - i2 + i8;
                                    visibleEnd = Math.min(i10, i3) - i2 + i8;
                                } else {
                                    visibleStart = 0;
                                    visibleEnd = 0;
                                }
                                String audit = AdAuditFormatter.format(i4, i8, i5, visibleStart, visibleEnd);
                                String str3 = info.trackingData;
                                String str4 = info.extraData;
                                if (WindowHolder.canSend()) {
                                    // Message 357 carries, in this order: the ad id, a zero byte,
                                    // the audit string, the tracking data and the extra data.
                                    LiteMessage event = new LiteMessage(357);
                                    event.writeString(str);
                                    event.writeByte((byte) 0);
                                    event.writeString(audit);
                                    event.writeString(str3);
                                    event.writeString(str4);
                                    LoggingController.getInstance().eventSender.send(event, null);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Records the visible span in content coordinates, stamped with the current time, only when a
     * fill ratio is configured. A forced call (z true) skips the throttle and also leaves
     * lastDispatchedOffset unchanged. Example: last dispatch at 1000, a move to 1020 is dropped
     * and a move to 1030 is recorded.
     */
    public static void dispatchScrollUpdate(AbsoluteLayoutManager absoluteLayoutManager, Integer num, boolean z) {
        int i = -absoluteLayoutManager.scrollOffset.get();
        if (absoluteLayoutManager.hasFillRatio) {
            // Unless forced, updates closer than 25 to the last dispatched offset are skipped
            if (!z) {
                if (absoluteLayoutManager.lastDispatchedOffset > 0 && Math.abs(i - absoluteLayoutManager.lastDispatchedOffset) < 25) {
                    return;
                }
                absoluteLayoutManager.lastDispatchedOffset = i;
            }
            int viewportSize = i + getViewportSize(absoluteLayoutManager);
            long currentTimeMillis = System.currentTimeMillis();
            // Holds only when the viewport size is positive, so a zero-sized layout records
            // nothing.
            if (viewportSize > i) {
                absoluteLayoutManager.items.recordVisibleRange(num, i, viewportSize, currentTimeMillis);
            }
            if (absoluteLayoutManager.reportVisibility) {
                absoluteLayoutManager.anchorIndex = absoluteLayoutManager.items.getPositionAtOffset(i + getViewportSize(absoluteLayoutManager));
            }
        }
    }

    /**
     * Measures how much of the item's span overlaps the viewport [i, i + viewport]. Null items,
     * and zero-extent items unless z is true, count as not visible. Example: viewport 1000 and d
     * 0.1 need 100 units of overlap, so an item at 950..1400 seen from 0 overlaps only 50 and
     * fails, unless it fits entirely.
     */
    public static boolean isItemInViewport(AbsoluteLayoutManager absoluteLayoutManager, LayoutItem item, double d, int i, boolean z) {
        if (item == null || (!z && item.extent == 0)) {
            return false;
        }
        int viewportSize = getViewportSize(absoluteLayoutManager);
        boolean isVertical = absoluteLayoutManager.isVertical();
        Rect rect = item.bounds;
        int i2 = isVertical ? rect.top : rect.left;
        int i3 = isVertical ? rect.bottom : rect.right;
        int max = Math.max(i, i2);
        int min = Math.min(viewportSize + i, i3);
        boolean z2 = true;
        // Fully visible, or covering at least the given fraction of the viewport
        boolean z3 = (i3 - i2) == min - max;
        if (min - max < viewportSize * d) {
            z2 = false;
        }
        return z3 || z2;
    }

    /**
     * Size along the scroll axis with padding removed: height for vertical layouts, width for
     * horizontal ones.
     */
    public static int getViewportSize(AbsoluteLayoutManager absoluteLayoutManager) {
        if (absoluteLayoutManager.isVertical()) {
            return ((LayoutManagerBase) absoluteLayoutManager).height - absoluteLayoutManager.getPaddingTop() - absoluteLayoutManager.getPaddingBottom();
        }
        return ((LayoutManagerBase) absoluteLayoutManager).width - absoluteLayoutManager.getPaddingLeft() - absoluteLayoutManager.getPaddingRight();
    }

    @Override
    public final void onScrollX(int i) {
        // The offset is updated after the base class and before the dispatches below, so they all
        // read the new position; the dispatch is throttled, not forced.
        super.onScrollX(i);
        this.scrollOffset.addAndGet(i);
        dispatchScrollUpdate(this, Constants.FIRST, false);
        logAdImpressionAudit(this);
        updateScrollBounds(this, true);
    }

    @Override
    public final void onScrollY(int i) {
        // Same sequence as onScrollX, after which the adjuster and callback get the raw delta.
        super.onScrollY(i);
        this.scrollOffset.addAndGet(i);
        dispatchScrollUpdate(this, Constants.FIRST, false);
        logAdImpressionAudit(this);
        updateScrollBounds(this, true);
        ScrollAdjuster adjuster = this.scrollAdjuster;
        if (adjuster != null) {
            adjuster.onScrolled(i);
        }
        ScrollCallback callback = this.scrollCallback;
        if (callback != null) {
            callback.onScrolled(i);
        }
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        // An adjuster target at or after the first removed position is cancelled, since removals
        // before it shift its index.
        TwoWayLayoutManager.resetLayoutState(this);
        ScrollAdjuster adjuster = this.scrollAdjuster;
        if (adjuster != null && i < adjuster.targetPosition) {
            adjuster.targetPosition = -1;
            adjuster.active = false;
            adjuster.tracker.reset();
        }
    }

    @Override
    public final void onItemRangeChanged(int i, int i2) {
        // A pending adjuster target after the first changed position is dropped in the same way as
        // on removal.
        TwoWayLayoutManager.resetLayoutState(this);
        ScrollAdjuster adjuster = this.scrollAdjuster;
        if (adjuster != null && i < adjuster.targetPosition) {
            adjuster.targetPosition = -1;
            adjuster.active = false;
            adjuster.tracker.reset();
        }
    }

    @Override
    public final void onDetach(RecyclerView recyclerView) {
        // Records visible time up to now before the view goes away.
        if (this.hasFillRatio) {
            long currentTimeMillis = System.currentTimeMillis();
            this.items.flushVisibleTime(currentTimeMillis);
        }
        if (ExperimentConfig.getInstance().getBoolean(4611707769216434176L, false)) {
            updateScrollBounds(this, false);
        }
        // Unregisters from the window manager only when registration was enabled at construction.
        if (this.hasWindowManager) {
            WindowManager windowManager = AppState.INSTANCE.windowManager;
            if (windowManager != null) {
                windowManager.removeWindowStackListener(this);
            }
        }
        this.recyclerView = null;
    }

    /**
     * Uses the int argument as the target position of the shared smooth scroller and starts it.
     */
    @Override
    public final void onScrollStateChange(RecyclerView recyclerView, int i) {
        BaseSmoothScroller scroller = this.viewportMetrics;
        scroller.targetPosition = i;
        startSmoothScroll(scroller);
    }

    /**
     * The percentage b becomes fillRatio only when b > 0 and i >= 0. z picks vertical orientation,
     * z2 enables anchorIndex reporting, z3 enables one retry for out-of-range targets, z4 makes
     * getRendererOffset read the renderer manager, and i2 is this manager's window id.
     */
    public AbsoluteLayoutManager(Context context, LayoutItemList itemList, SmoothScrollCallback callback, byte b, int i, int i2, boolean z, boolean z2, boolean z3, boolean z4) {
        super(z ? Constants.SECOND : Constants.FIRST);
        boolean z5 = false;
        this.pendingScrollPosition = -1;
        this.pendingRetryPosition = -1;
        this.scrollOffset = new AtomicInteger(0);
        this.anchorPosition = -1;
        this.lastDispatchedOffset = -1;
        this.useRendererOffset = z4;
        this.items = itemList;
        if (b > 0 && i >= 0) {
            z5 = true;
            this.fillRatio = ((double) b) / 100.0d;
        }
        this.hasFillRatio = z5;
        AbsoluteSmoothScroller smoothScroller = new AbsoluteSmoothScroller(context);
        // The scroller keeps the layout manager so that it can ask for scroll vectors through
        // computeScrollVectorForPosition.
        smoothScroller.millisPerPixel = smoothScroller.calculateSpeedPerPixel(context.getResources().getDisplayMetrics());
        smoothScroller.displayMetrics = context.getResources().getDisplayMetrics();
        smoothScroller.callback = callback;
        smoothScroller.layoutManager = this;
        this.viewportMetrics = smoothScroller;
        this.reportVisibility = z2;
        this.retryOnOutOfRange = z3;
        this.windowId = i2;
        boolean anchorCorrection = ConfigProvider.getBoolean(3543, false);
        this.useAnchorCorrection = anchorCorrection;
        this.useFastOffsetSearch = ConfigProvider.getBoolean(3577, false);
        this.useStrictBounds = ConfigProvider.getBoolean(3650, false);
        // With anchor correction on, the anchor starts unset so that ensureAnchor computes it;
        // otherwise it is fixed at 0.
        this.anchorPosition = anchorCorrection ? -1 : 0;
        boolean windowTracking = ExperimentConfig.getInstance().getBoolean(4611707769216630784L, false);
        this.hasWindowManager = windowTracking;
        if (windowTracking) {
            WindowManager windowManager = AppState.INSTANCE.windowManager;
            if (windowManager != null) {
                windowManager.windowStack.addListener(this);
            }
        }
    }

    @Override
    public final int getRendererOffset() {
        // Returns 0 unless enabled at construction and a renderer manager exists.
        if (this.useRendererOffset) {
            ComponentsRendererManager rendererManager = AppState.INSTANCE.getComponentsRendererManager();
            if (rendererManager != null) {
                return rendererManager.offset;
            }
        }
        return 0;
    }

    @Override
    public final View findViewByPosition(ViewRecycler recycler, Integer num, int i) {
        // For the FIRST direction, asks the base class for each position from i down to just after
        // the row's first position, discarding those views, and returns the view of the row's
        // first position. For example, a row starting at 4 and i = 6 fetches 6 and 5 and returns
        // 4.
        if (num == Constants.FIRST) {
            LayoutItemList itemList = this.items;
            int rowStart = itemList.getFirstPositionInRow(itemList.getRowIndex(i));
            for (; rowStart < i; i--) {
                super.findViewByPosition(recycler, num, i);
            }
            return super.findViewByPosition(recycler, num, i);
        }
        return super.findViewByPosition(recycler, num, i);
    }

    @Override
    public final Rect getChildBounds(int i) {
        // The item's bounds, moved along the axis by the scroll offset, from the padded start.
        Rect rect = new Rect(this.items.getItem(i).bounds);
        // Example: vertical, item top 1200, offset -1000, paddingTop 16 gives a child top of 216.
        int offset = this.scrollOffset.get();
        rect.offset(getPaddingLeft() + (isVertical() ? 0 : offset), getPaddingTop() + (isVertical() ? offset : 0));
        return rect;
    }

    @Override
    public final boolean canScrollFurther(Integer num, int i) {
        // The SECOND direction checks the item after the last child, and the other direction the
        // item before the first visible one. Each reports true only when such an item exists and
        // its on-screen edge has not yet passed the limit i.
        int i2 = 0;
        if (num == Constants.SECOND) {
            int childCount = getChildCount();
            if (childCount != 0) {
                childCount--;
                i2 = getPosition(getChildAt(childCount));
            }
            int i3 = i2 + 1;
            int offset = this.scrollOffset.get();
            // The next item's on-screen start is its start plus the offset; once that reaches the
            // limit, there is no more to scroll.
            if (i3 >= this.items.size() || getItemStart(i3) + offset >= i) {
                return false;
            }
        } else {
            int position = getFirstVisiblePosition() - 1;
            if (position < 0) {
                return false;
            }
            Rect rect = this.items.getItem(position).bounds;
            // The previous item's on-screen end must still exceed the limit i for backward
            // scrolling to continue.
            if ((isVertical() ? rect.bottom : rect.right) + this.scrollOffset.get() <= i) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        // Null with no children, because the direction is taken relative to the first child.
        if (getChildCount() == 0) {
            return null;
        }
        int i2 = -1;
        // Positions at or after the first child point forward (+1), and earlier ones backward
        // (-1), along the layout axis.
        if (i >= getPosition(getChildAt(0))) {
            i2 = 1;
        }
        Integer num = this.verticalOrientation ? Constants.SECOND : Constants.FIRST;
        Integer num2 = Constants.FIRST;
        float f = (float) i2;
        if (num == num2) {
            return new PointF(f, 0.0f);
        }
        return new PointF(0.0f, f);
    }

    /**
     * Walks backward from the last child's position, but not below the first child's position,
     * while items do not track visibility and are less than fraction d visible. With no children,
     * it returns 0 without checking anything.
     */
    public final int findAnchorPosition(double d) {
        int i;
        int childCount = getChildCount();
        if (childCount == 0) {
            i = 0;
        } else {
            i = getPosition(getChildAt(childCount - 1));
        }
        int lowest = i - getChildCount() + 1;
        for (; i > lowest && !((LayoutItem) ((List) this.items).get(i)).trackVisibility && isItemBeforeViewport(this, d, i); i--) {
        }
        return i;
    }

    @Override
    public final void onScrollPositionSet(int i) {
        // Stores the target for the next onLayoutChildren and seeds the anchor from it only when
        // no anchor is set and the position is valid.
        super.onScrollPositionSet(i);
        this.pendingScrollPosition = i;
        if (this.anchorPosition == -1 && i >= 0 && i < getItemCount()) {
            setAnchorPosition(i);
        }
    }

    @Override
    public final void onLayoutChildren(ViewRecycler recycler, RecyclerState state) {
        int itemEnd;
        int i = this.pendingScrollPosition;
        // An out-of-range target either posts one deferred retry, which is logged as a soft error,
        // or, if the same position already failed or retrying is off, is reported only when the
        // gate is on. An in-range target becomes a new offset, and the pending target is cleared
        // in both cases.
        if (i != -1) {
            if (i < 0 || i >= this.items.size()) {
                int i2 = this.pendingScrollPosition;
                boolean retrying = false;
                if (this.retryOnOutOfRange) {
                    if (this.pendingRetryPosition == i2) {
                        this.pendingRetryPosition = -1;
                    } else {
                        this.pendingRetryPosition = i2;
                        MainThreadExecutor.INSTANCE.post(new ScrollRetryRunnable(this, i2));
                        retrying = true;
                    }
                }
                if (retrying) {
                    ErrorReporter2 errorReporter2 = ErrorReporter2.INSTANCE;
                    StringBuilder sb = new StringBuilder();
                    sb.append("AbsoluteLayoutManager.onLayoutChildren: scroll position is out of range - retrying scroll. position: ");
                    sb.append(this.pendingScrollPosition);
                    sb.append(", number of items: ");
                    sb.append(this.items.size());
                    errorReporter2.logSoftError(sb.toString(), (short) 3, (short) 607);
                } else if (FeatureGate.isEnabled(2359)) {
                    ErrorReporter2 errorReporter22 = ErrorReporter2.INSTANCE;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("AbsoluteLayoutManager.onLayoutChildren: scroll position is out of range. position: ");
                    sb2.append(this.pendingScrollPosition);
                    sb2.append(", number of items: ");
                    sb2.append(this.items.size());
                    String obj = sb2.toString();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("scroll position out of bounds. position: ");
                    sb3.append(this.pendingScrollPosition);
                    sb3.append(", number of items: ");
                    sb3.append(this.items.size());
                    errorReporter22.logException(obj, new IndexOutOfBoundsException(sb3.toString()), (short) 306);
                }
            } else {
                int viewportSize = getViewportSize(this);
                int i3 = this.pendingScrollPosition;
                if (i3 < 0 || i3 >= this.items.size()) {
                    itemEnd = 0;
                } else {
                    Rect rect = ((LayoutItem) ((List) this.items).get(i3)).bounds;
                    boolean z = ConfigProvider.getBoolean(3605, false);
                    boolean verticalLayout = isVertical();
                    // With flag 3605 on, a reversed horizontal list uses the left edge as the
                    // item's end; otherwise the end is right or bottom.
                    if (z) {
                        if (!verticalLayout) {
                            if (isReversed()) {
                                itemEnd = rect.left;
                            } else {
                                itemEnd = rect.right;
                            }
                        } else {
                            itemEnd = rect.bottom;
                        }
                    } else if (!verticalLayout) {
                        itemEnd = rect.right;
                    } else {
                        itemEnd = rect.bottom;
                    }
                }
                // Scroll so that the item's end touches the viewport's end, without passing its start
                int min2 = Math.min(Math.max(0, itemEnd - viewportSize), getItemStart(this.pendingScrollPosition));
                this.scrollOffset.set(-min2);
                this.pendingRetryPosition = -1;
            }
            this.pendingScrollPosition = -1;
        }
        // Layout begins at the item just before the first one starting past the offset, so a
        // partly visible leading item is included.
        super.layoutStartPosition = findFirstVisiblePosition(this, this.scrollOffset.get());
        super.onLayoutChildren(recycler, state);
        ScrollAdjuster adjuster = this.scrollAdjuster;
        if (adjuster != null) {
            // A zero delta lets the adjuster re-check its target after layout without any
            // movement.
            adjuster.onScrolled(0);
        }
    }

    /**
     * Returns 0 for a null list or an out-of-range index. Flag 3605 makes reversed horizontal
     * lists measure their start from the right edge.
     */
    public final int getItemStart(int i) {
        LayoutItemList itemList = this.items;
        if (itemList != null && i >= 0 && i < itemList.size()) {
            Rect rect = ((LayoutItem) ((List) itemList).get(i)).bounds;
            if (!ConfigProvider.getBoolean(3605, false)) {
                return !isVertical() ? rect.left : rect.top;
            }
            if (isVertical()) {
                return rect.top;
            }
            return isReversed() ? rect.right : rect.left;
        }
        return 0;
    }

    public final int resolveAnchor(int i) {
        // The anchor is validated only with correction on; otherwise the stored position is
        // returned unchanged.
        if (this.useAnchorCorrection) {
            ensureAnchor(i);
            LayoutItemList itemList = this.items;
            // A different id at the stored position means the list changed, so the id is searched
            // for again.
            if (((LayoutItem) ((List) itemList).get(this.anchorPosition)).id != this.anchorId) {
                this.anchorPosition = -1;
                if (isReversed() || !ExperimentConfig.getInstance().getBoolean(4611697888376717312L, false)) {
                    // The loop does not stop at a match, so the last item with a matching id
                    // becomes the anchor; if none matches, the following ensureAnchor recomputes
                    // it.
                    for (int i2 = 0; i2 < itemList.size(); i2++) {
                        if (((LayoutItem) ((List) itemList).get(i2)).id == this.anchorId) {
                            setAnchorPosition(i2);
                        }
                    }
                }
                ensureAnchor(i);
            }
        }
        return this.anchorPosition;
    }

    /**
     * The position is always stored, but the id is updated only for a valid index, so an
     * out-of-range position keeps the previous id.
     */
    public final void setAnchorPosition(int i) {
        this.anchorPosition = i;
        if (i >= 0) {
            LayoutItemList itemList = this.items;
            if (i < itemList.size()) {
                this.anchorId = ((LayoutItem) ((List) itemList).get(i)).id;
            }
        }
    }

    public final boolean isReversed() {
        LayoutItemList itemList;
        boolean z = false;
        // A horizontal, non-empty list counts as reversed when the first item starts before 0.
        // With flag 3605 the left edge is read directly, because getItemStart would call
        // isReversed again under that flag.
        if (!isVertical() && (itemList = this.items) != null && itemList.size() != 0) {
            if ((ConfigProvider.getBoolean(3605, false) ? ((LayoutItem) ((List) itemList).get(0)).bounds.left : getItemStart(0)) < 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int computeHorizontalScrollOffset(RecyclerState state) {
        if (isVertical() || this.items.isEmpty()) {
            return 0;
        }
        // Content position measured from the earlier of itself and the first item's start; offset
        // -600 gives 600 when the first item starts at 0, and 800 when it starts at -200.
        return (-this.scrollOffset.get()) - Math.min(-this.scrollOffset.get(), getItemStart(0));
    }

    @Override
    public final int computeHorizontalScrollRange(RecyclerState state) {
        if (isVertical() || this.items.isEmpty()) {
            // 1 is returned when the axis does not apply or the list is empty, so no scroll bar
            // range is produced.
            return 1;
        }
        return getScrollRange();
    }

    @Override
    public final int computeHorizontalScrollExtent(RecyclerState state) {
        if (isVertical() || this.items.isEmpty()) {
            return 1;
        }
        // Extent is the viewport size capped by the total range, so short content gives an extent
        // equal to the range.
        return Math.min(getScrollRange(), getViewportSize(this));
    }

    @Override
    public final int computeVerticalScrollOffset(RecyclerState state) {
        if (!isVertical() || this.items.isEmpty()) {
            return 0;
        }
        // Vertical counterpart of the horizontal offset, using the same formula.
        return (-this.scrollOffset.get()) - Math.min(-this.scrollOffset.get(), getItemStart(0));
    }

    @Override
    public final int computeVerticalScrollRange(RecyclerState state) {
        if (isVertical() && !this.items.isEmpty()) {
            return getScrollRange();
        }
        return 1;
    }

    @Override
    public final int computeVerticalScrollExtent(RecyclerState state) {
        if (!isVertical() || this.items.isEmpty()) {
            return 1;
        }
        // Vertical counterpart of the horizontal extent, capped by the range in the same way.
        return Math.min(getScrollRange(), getViewportSize(this));
    }

    @Override
    public final void onWindowPushed(UiWindow window, int i) {
        // A push may cover this manager's window or bring it to the top, so the visible range is
        // re-synced.
        syncScrollWithWindow();
    }

    @Override
    public final void onWindowPopped(UiWindow window, int i) {
        // A pop may expose this manager's window again, so the visible range is re-synced.
        syncScrollWithWindow();
    }
}
