package com.facebook.lite.components.bottomsheetv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import internal.SheetController;
import internal.SheetDragListener;
import internal.SheetView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The draggable sheet body (snap points 0 full, 600 half, 1200 hidden) and its drag handle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomSheetTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SheetView sheetView;
    private SheetController backdrop;

    private DraggableBottomSheetContent sheet(boolean dismissible) {
        DraggableBottomSheetContent sheet = new DraggableBottomSheetContent(context);
        sheet.contentHeight = 1000;
        sheet.extraHeight = 200;
        // Visible heights: all of it, half of it twice (kept once) and none.
        for (int visible : new int[] {1200, 600, 0, 600}) {
            sheet.addSnapPoint(visible);
        }
        sheet.dismissible = dismissible;
        sheetView = new SheetView(context);
        sheet.dragListener = new SheetDragListener(sheetView);
        backdrop = new SheetController(context);
        sheet.dismissCallback = backdrop;
        return sheet;
    }

    private static void touch(View view, int action, long time, float y) {
        MotionEvent event = MotionEvent.obtain(0, time, action, 0, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Lets the 280 ms snap animation run to its end. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void sheetDragsAndSettles() {
        DraggableBottomSheetContent sheet = sheet(true);
        assertEquals(Arrays.asList(0, 600, 1200), sheet.snapPoints);
        sheet.setTranslationY(600);
        assertTrue(sheet.halfExpanded);

        // A slow drag down by 150 follows the finger, then snaps back to the nearest point.
        touch(sheet, MotionEvent.ACTION_DOWN, 0, 100);
        touch(sheet, MotionEvent.ACTION_MOVE, 500, 250);
        assertEquals(750, sheet.getTranslationY(), 0);
        touch(sheet, MotionEvent.ACTION_UP, 1000, 250);
        settle();
        assertEquals(600, sheet.getTranslationY(), 0);

        // A fast fling down hides the sheet; the hide tells the backdrop and hides it too.
        touch(sheet, MotionEvent.ACTION_DOWN, 2000, 250);
        touch(sheet, MotionEvent.ACTION_MOVE, 2010, 300);
        touch(sheet, MotionEvent.ACTION_UP, 2020, 350);
        settle();
        assertEquals(1200, sheet.getTranslationY(), 0);
        assertEquals(View.INVISIBLE, sheetView.getVisibility());
        assertTrue(sheetView.readyForHideCallback);
        assertEquals(View.GONE, backdrop.getVisibility());

        // A fast fling up expands it fully.
        touch(sheet, MotionEvent.ACTION_DOWN, 3000, 400);
        touch(sheet, MotionEvent.ACTION_MOVE, 3010, 300);
        touch(sheet, MotionEvent.ACTION_UP, 3020, 200);
        settle();
        assertEquals(0, sheet.getTranslationY(), 0);
        assertTrue(sheet.atTop);
        assertTrue(backdrop.fullyExpanded);
    }

    @Test
    public void snapsToAllowedPointsOnly() {
        DraggableBottomSheetContent sheet = sheet(false);
        // Not dismissible: the hidden point is never the nearest.
        sheet.setTranslationY(1100);
        DraggableBottomSheetContent.snapToNearest(sheet);
        settle();
        assertEquals(600, sheet.getTranslationY(), 0);
        // A tie goes to the more expanded point.
        sheet.setTranslationY(300);
        DraggableBottomSheetContent.snapToNearest(sheet);
        settle();
        assertEquals(0, sheet.getTranslationY(), 0);
        // Collapsing stops at half, without hiding, unless forced.
        sheet.collapse(false, false);
        assertEquals(600, sheet.getTranslationY(), 0);
        assertEquals(View.VISIBLE, backdrop.getVisibility());
        sheet.collapse(true, false);
        assertEquals(1200, sheet.getTranslationY(), 0);
        assertEquals(View.GONE, backdrop.getVisibility());
        // Without snap points nothing moves the sheet.
        DraggableBottomSheetContent empty = new DraggableBottomSheetContent(context);
        empty.setTranslationY(50);
        assertEquals(0, empty.getTranslationY(), 0);
    }

    @Test
    public void dragStaysInBoundsAndLocksWhenExpanded() {
        DraggableBottomSheetContent sheet = sheet(true);
        sheet.setTranslationY(600);
        touch(sheet, MotionEvent.ACTION_DOWN, 0, 1000);
        touch(sheet, MotionEvent.ACTION_MOVE, 500, -5000);
        assertEquals(0, sheet.getTranslationY(), 0);
        touch(sheet, MotionEvent.ACTION_MOVE, 1000, 5000);
        assertEquals(1200, sheet.getTranslationY(), 0);
        touch(sheet, MotionEvent.ACTION_UP, 2000, 5000);
        settle();

        // Locked while fully expanded: a drag neither moves nor snaps it.
        sheet.lockWhenExpanded = true;
        sheet.setTranslationY(0);
        touch(sheet, MotionEvent.ACTION_DOWN, 3000, 100);
        touch(sheet, MotionEvent.ACTION_MOVE, 3500, 400);
        touch(sheet, MotionEvent.ACTION_UP, 4000, 400);
        settle();
        assertEquals(0, sheet.getTranslationY(), 0);

        // A tap on a sheet that is not fully expanded expands it.
        sheet.expandOnTap = true;
        sheet.setTranslationY(600);
        assertFalse(sheet.atTop);
        touch(sheet, MotionEvent.ACTION_UP, 5000, 100);
        settle();
        assertEquals(0, sheet.getTranslationY(), 0);
    }

    @Test
    public void handleMeasuresShadowRoomAndCentresThePill() {
        BottomSheetDragHandle handle = new BottomSheetDragHandle(context, null);
        float dp = context.getResources().getDisplayMetrics().density;
        handle.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(360, handle.getMeasuredWidth());
        assertEquals((int) (BottomSheetDragHandle.getDefaultHeightDP() * dp), handle.getMeasuredHeight());
        handle.layout(0, 0, 360, handle.getMeasuredHeight());
        // The 40dp pill is centred and sits 10dp into the container, below the 8dp shadow room.
        assertEquals((360 - 40 * dp) / 2, handle.handleRect.left, 0.01);
        assertEquals(18 * dp, handle.handleRect.top, 0.01);
        handle.showShadow = false;
        handle.forceLayout();
        handle.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals((int) (20 * dp), handle.getMeasuredHeight());
    }
}
