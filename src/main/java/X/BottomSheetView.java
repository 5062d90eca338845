/*
 * A FrameLayout that closes itself by going GONE. A touch lifted outside every visible child
 * closes it when dismissOnTouchOutside is set, and Back closes it when cancelable is set. Nothing
 * else here changes its visibility.
 */
package X;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A full-screen holder of a bottom sheet: its children are the sheet. It hides itself on a tap
 * outside the children when dismissOnTouchOutside is set, and on Back when cancelable is set.
 */
public class BottomSheetView extends FrameLayout {
    public boolean cancelable;
    public boolean dismissOnTouchOutside;
    private final Rect childBounds = new Rect();

    public BottomSheetView(Context context) {
        super(context);
        // Key events go to the focused view, so it must be able to take focus in touch mode to get
        // onKeyUp for Back.
        setFocusableInTouchMode(true);
    }

    private void dismiss() {
        setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is judged, so a tap counts where the finger lifts.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissOnTouchOutside
                && !isOnChild((int) event.getX(), (int) event.getY())) {
            dismiss();
            return true;
        }
        // With dismissOnTouchOutside set, every event is consumed, including ACTION_DOWN; that
        // keeps the gesture here so its ACTION_UP arrives. Without it, FrameLayout's default
        // decides.
        return dismissOnTouchOutside || super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && cancelable && getVisibility() == VISIBLE) {
            dismiss();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private boolean isOnChild(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                // The hit rect is in this view's coordinates, the same space as the event's x and
                // y here. Hidden or GONE children are skipped, so a tap over them counts as
                // outside.
                child.getHitRect(childBounds);
                if (childBounds.contains(x, y)) {
                    return true;
                }
            }
        }
        return false;
    }
}
