/*
 * Tests the media picker views and the pull-to-refresh layout, laid out for real at 300 by 900 px.
 * The recycler picker wraps the adapter it is given behind a header adapter on a grid layout
 * manager, so header positions come first and span every column. The grid-view picker wraps its
 * adapter in a HeaderGridAdapter that pads each header to a full row of cells. Both take a list or
 * a cursor and replace content without losing their headers. The refresh test sends raw touch
 * sequences and checks that a child's request not to intercept blocks only the current gesture.
 */
package com.facebook.lite.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.MatrixCursor;
import android.os.Looper;
import android.provider.MediaStore.Files.FileColumns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.lite.ui.LiteSwipeRefreshLayout;
import com.facebook.lite.widget.mediapicker.MediaPickerGridView;
import com.facebook.lite.widget.mediapicker.MediaPickerRecyclerView;

import X.HeaderGridAdapter;
import X.ListMediaAdapter;
import X.MappedCursorAdapter;

import shared.MediaItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The media picker grids (a header row above the thumbnails) and the pull-to-refresh layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerAndRefreshViewsTest {
    /**
     * Activity taken through setup so views can be attached to a window.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Puts view on screen at 300 x 900 px and lays it out. */
    private static void show(Activity activity, View view) {
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(300, 900));
        activity.setContentView(root);
        layout(view);
    }

    private static void layout(View view) {
        // Runs pending main-looper work first, then forces an exact 300 by 900 px layout so
        // positions do not depend on the window size.
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 900);
    }

    private static List<MediaItem> media(int count) {
        List<MediaItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Ids 1 to count; the other two fields are the same for every item.
            items.add(new MediaItem(i + 1, false, 0));
        }
        return items;
    }

    private static View cell(MediaPickerRecyclerView picker, int position) {
        // Works only for positions currently laid out, since the lookup returns null otherwise.
        return picker.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recyclerPickerShowsHeaderAboveThreeSpacedColumns() {
        MediaPickerRecyclerView picker = new MediaPickerRecyclerView(activity, null);
        TextView header = new TextView(activity);
        // The header is added before any adapter, and the wrapper set up later keeps it.
        picker.addHeaderView(header);
        picker.setSpacing(6);
        ListMediaAdapter thumbnails = new ListMediaAdapter();
        thumbnails.mediaList = media(5);
        picker.setAdapter(thumbnails);
        show(activity, picker);

        // Five thumbnails plus one header position.
        assertEquals(6, picker.getAdapter().getItemCount());
        assertSame(picker.getChildAt(0), header.getParent());
        // The header spans the full 300 px width.
        assertEquals(300, picker.getChildAt(0).getWidth());
        // Each column gives up an even share of the 6 px gaps; the second row is 6 px lower.
        assertEquals(Arrays.asList(0, 102, 204, 0),
                Arrays.asList(cell(picker, 1).getLeft(), cell(picker, 2).getLeft(), cell(picker, 3).getLeft(),
                        cell(picker, 4).getLeft()));
        // 300 px less two 6 px gaps leaves 288, so each of three columns is 96 wide and the lefts
        // step by 96 + 6: 0, 102, 204.
        assertEquals(96, cell(picker, 1).getWidth());
        assertEquals(cell(picker, 1).getBottom() + 6, cell(picker, 4).getTop());
        assertFalse(picker.isCursorBased());

        // A new list refills the thumbnails behind the header wrapper.
        picker.setMediaList(media(8));
        layout(picker);
        // Eight thumbnails plus the header.
        assertEquals(9, picker.getAdapter().getItemCount());

        // A view that is no header takes no row away; the header takes its own.
        List<Integer> removed = new ArrayList<>();
        // Records where each removal starts, so the test sees how many rows went and from where.
        picker.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed.add(positionStart);
            }
        });
        picker.removeHeaderView(new TextView(activity));
        picker.removeHeaderView(header);
        assertEquals(List.of(0), removed);
    }

    @Test
    public void recyclerPickerSpansHeadersAndMapsCursorRows() {
        MediaPickerRecyclerView picker = new MediaPickerRecyclerView(activity, null);
        picker.addHeaderView(new TextView(activity));
        GridLayoutManager.SpanSizeLookup spans =
                ((GridLayoutManager) picker.getLayoutManager()).getSpanSizeLookup();
        // The header spans every column (3), each thumbnail spans one, and the header's span
        // follows a later column count.
        assertEquals(3, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(1));
        picker.setNumColumns(4);
        assertEquals(4, spans.getSpanSize(0));

        // Rows of the cursor that are neither photo nor video get no position.
        MatrixCursor cursor = new MatrixCursor(new String[] {FileColumns._ID, FileColumns.MEDIA_TYPE});
        cursor.addRow(new Object[] {1, FileColumns.MEDIA_TYPE_IMAGE});
        cursor.addRow(new Object[] {2, FileColumns.MEDIA_TYPE_AUDIO});
        cursor.addRow(new Object[] {3, FileColumns.MEDIA_TYPE_VIDEO});
        // The audio row is skipped, so the header plus image and video give positions 0 to 2 and
        // nothing at 3.
        picker.setAdapter(new MappedCursorAdapter(cursor));
        assertTrue(picker.isCursorBased());
        assertEquals(Arrays.asList(true, true, true, false),
                Arrays.asList(picker.hasItemAt(0), picker.hasItemAt(1), picker.hasItemAt(2),
                        picker.hasItemAt(3)));
        // A new cursor replaces and closes the old one.
        picker.swapCursor(new MatrixCursor(new String[] {FileColumns._ID}));
        assertTrue(cursor.isClosed());
        // The new cursor has no rows, so only the header position remains.
        assertFalse(picker.hasItemAt(1));

        // The Object overload rejects anything that is not a supported adapter.
        assertThrows(UnsupportedOperationException.class, () -> picker.setAdapter((Object) "not an adapter"));
    }

    @Test
    public void gridPickerShowsHeaderRowAboveItems() {
        MediaPickerGridView grid = new MediaPickerGridView(activity, null);
        grid.setNumColumns(3);
        TextView header = new TextView(activity);
        header.setText("Camera roll");
        grid.addHeaderView(header);
        ArrayAdapter<String> items = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e")));
        grid.setAdapter(items);
        show(activity, grid);

        HeaderGridAdapter adapter = (HeaderGridAdapter) grid.getAdapter();
        // The header fills a whole row of three positions: its full-width container, then two
        // empty cells.
        assertEquals(3, adapter.columns);
        // Five items plus a header row of three positions.
        assertEquals(8, adapter.getCount());
        assertSame(grid.getChildAt(0), header.getParent());
        assertEquals(300, grid.getChildAt(0).getWidth());
        // The cells that pad the header's row are invisible.
        assertEquals(View.INVISIBLE, grid.getChildAt(1).getVisibility());
        // The first item starts the second row, at child 3.
        assertEquals("a", ((TextView) grid.getChildAt(3)).getText().toString());

        grid.setMediaList(Arrays.asList("x", "y"));
        // Two new items plus the header's row of three.
        assertEquals(5, grid.getAdapter().getCount());
        grid.removeHeaderView(header);
        assertEquals(0, grid.getHeaderViewCount());

        MediaPickerGridView plain = new MediaPickerGridView(activity, null);
        plain.setAdapter(items);
        // A header can only be added before the adapter is set.
        assertThrows(IllegalStateException.class, () -> plain.addHeaderView(new TextView(activity)));
    }

    @Test
    public void gridPickerWithHeaderTakesANewCursor() {
        MediaPickerGridView grid = new MediaPickerGridView(activity, null);
        grid.addHeaderView(new TextView(activity));
        SimpleCursorAdapter thumbnails = new SimpleCursorAdapter(activity, android.R.layout.simple_list_item_1,
                new MatrixCursor(new String[] {FileColumns._ID}), new String[0], new int[0], 0);
        grid.setAdapter(thumbnails);
        // Wrapped behind the header, the grid still reports its content as cursor-based.
        assertTrue(grid.isCursorBased());

        MatrixCursor fresh = new MatrixCursor(new String[] {FileColumns._ID});
        fresh.addRow(new Object[] {7});
        grid.swapCursor(fresh);
        // The new cursor reaches the wrapped adapter, not just the header wrapper.
        assertSame(fresh, thumbnails.getCursor());
    }

    /** A pull from fromY to toY; blocker, when given, asks its parent not to intercept it. */
    private static void drag(View view, float fromY, float toY, View blocker) {
        // Down, two moves and up; the first move is 40 px on from the start so the drag has begun
        // before the long move.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP};
        float[] ys = {fromY, fromY + 40, toY, toY};
        for (int i = 0; i < actions.length; i++) {
            // Events 50 ms apart at a fixed x of 100.
            MotionEvent event = MotionEvent.obtain(0, i * 50, actions[i], 100, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
            // Sent after the down event, because a ViewGroup clears the disallow flag when a new
            // down arrives.
            if (i == 0 && blocker != null) {
                blocker.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Test
    public void swipeRefreshRefreshesUnlessAChildBlocksTheGesture() {
        LiteSwipeRefreshLayout refresh = new LiteSwipeRefreshLayout(activity, null);
        View content = new View(activity);
        content.setClickable(true);
        refresh.addView(content);
        show(activity, refresh);

        // The content asks its parent not to intercept: the pull is not taken for this gesture.
        drag(refresh, 10, 500, content);
        // The child's request is still in force after its gesture ends.
        assertTrue(refresh.disallowIntercept);
        assertFalse(refresh.isRefreshing());

        // The next gesture starts unblocked, and a long pull refreshes.
        drag(refresh, 10, 500, null);
        // The next gesture's down event cleared the flag, so the pull was intercepted this time.
        assertFalse(refresh.disallowIntercept);
        // (Its listener is told when the spinner's animation ends, which Robolectric's legacy
        // drawing never reports.)
        assertTrue(refresh.isRefreshing());
    }
}
