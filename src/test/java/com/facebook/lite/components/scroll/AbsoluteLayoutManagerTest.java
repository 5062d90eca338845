package com.facebook.lite.components.scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import X.LayoutItem;
import X.LayoutItemList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A vertical list, 350 px high, of 100 px rows placed by their absolute bounds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AbsoluteLayoutManagerTest {
    private final LayoutItemList items = new LayoutItemList(true);
    private AbsoluteLayoutManager manager;
    private RecyclerView list;

    private void addRows(int count) {
        for (int i = 0; i < count; i++) {
            int top = items.size() * 100;
            items.add(new LayoutItem(items.size(), new Rect(0, top, 300, top + 100), 100, true));
        }
    }

    /** fillPercent above 0 turns on the visible-time records. */
    private void build(int rows, byte fillPercent) {
        addRows(rows);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Vertical, retrying out-of-range positions.
        manager = new AbsoluteLayoutManager(activity, items, null, fillPercent, 0, 0, true, false, true,
                false);
        list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        });
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(300, 350));
        activity.setContentView(root);
        layout();
    }

    /** Runs what the main thread has queued (layout passes, retries), then lays the list out. */
    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        measureAndLayout();
    }

    private void measureAndLayout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(350, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 350);
    }

    /** Every view on screen sits at its item's absolute bounds, moved by the scroll offset. */
    private void assertViewsAtTheirItems() {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            Rect bounds = new Rect(items.get(list.getChildAdapterPosition(child)).bounds);
            bounds.offset(0, manager.scrollOffset.get());
            assertEquals(bounds, new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
        }
    }

    @Test
    public void laysOutAndScrollsItemsAtTheirPositions() {
        build(10, (byte) 0);
        assertEquals(4, list.getChildCount());
        assertViewsAtTheirItems();

        list.scrollBy(0, 250);
        assertEquals(-250, manager.scrollOffset.get());
        assertEquals(2, manager.getFirstVisiblePosition());
        assertViewsAtTheirItems();
        // Scroll bars: offset into 1000 px of content, 350 of it shown.
        assertEquals(250, list.computeVerticalScrollOffset());
        assertEquals(1000, list.computeVerticalScrollRange());
        assertEquals(350, list.computeVerticalScrollExtent());

        // A relayout keeps the views where they are.
        list.requestLayout();
        layout();
        assertViewsAtTheirItems();

        // Scrolling stops at either end of the content.
        list.scrollBy(0, 10000);
        assertEquals(650, list.computeVerticalScrollOffset());
        assertEquals(350, list.getChildAt(list.getChildCount() - 1).getBottom());
        list.scrollBy(0, -10000);
        assertEquals(0, manager.scrollOffset.get());
        assertViewsAtTheirItems();
    }

    @Test
    public void itemsOfMixedSizesAndATwoColumnRowScrollAtTheirBounds() {
        // A row of two 120 px items side by side, then rows of 60 and 140 px; the views ask for 100.
        items.add(new LayoutItem(0, new Rect(0, 0, 150, 120), 120, true));
        items.add(new LayoutItem(1, new Rect(150, 0, 300, 120), 120, true));
        for (int top = 120; items.size() < 30; ) {
            int height = items.size() % 2 == 0 ? 60 : 140;
            items.add(new LayoutItem(items.size(), new Rect(0, top, 300, top + height), height, true));
            top += height;
        }
        build(0, (byte) 0);
        // The row, then the rows at 120, 180 and 320.
        assertEquals(5, list.getChildCount());
        assertViewsAtTheirItems();

        list.scrollBy(0, 700);
        assertEquals(-700, manager.scrollOffset.get());
        assertEquals(7, manager.getFirstVisiblePosition());
        assertViewsAtTheirItems();

        list.scrollBy(0, -700);
        assertEquals(0, manager.scrollOffset.get());
        assertEquals(5, list.getChildCount());
        assertViewsAtTheirItems();
    }

    @Test
    public void scrollToPositionBringsTheItemsEndToTheViewportEndAndRetriesOutOfRange() {
        build(10, (byte) 0);
        // Row 5 (500..600) ends at the viewport's end; row 1 stays at the top as it fits.
        manager.scrollToPosition(5);
        layout();
        assertEquals(-250, manager.scrollOffset.get());
        manager.scrollToPosition(1);
        layout();
        assertEquals(0, manager.scrollOffset.get());

        // Row 12 does not exist yet: the layout posts one retry, which finds it once it is added.
        manager.scrollToPosition(12);
        measureAndLayout();
        assertEquals(12, manager.pendingRetryPosition);
        assertEquals(0, manager.scrollOffset.get());
        addRows(5);
        list.getAdapter().notifyItemRangeInserted(10, 5);
        layout();
        assertEquals(-950, manager.scrollOffset.get());
        assertEquals(-1, manager.pendingRetryPosition);

        // A position still out of range on the retry is given up: no further retry is queued.
        manager.scrollToPosition(40);
        layout();
        layout();
        assertEquals(-1, manager.pendingRetryPosition);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(-950, manager.scrollOffset.get());
    }

    @Test
    public void visibleTimeIsRecordedPerScrollOfAtLeast25Px() {
        build(10, (byte) 25);
        LayoutItem row4 = items.get(4);
        list.scrollBy(0, 45);
        assertEquals(0, row4.visibleSince);
        // Row 4 comes on screen 10 px later, but that update is too close to the last one.
        list.scrollBy(0, 10);
        assertEquals(0, row4.visibleSince);
        list.scrollBy(0, 20);
        assertNotEquals(0, row4.visibleSince);
    }
}
