package X;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thumb at the right edge of a vertical list that shows how far it is scrolled and scrolls it
 * when dragged. It attaches itself to the list; once the list drops it as an item decoration it
 * also stops taking touches.
 */
public class FastScroller extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    public final RecyclerView recyclerView;
    public final Drawable thumb;
    public final Rect thumbBounds = new Rect();
    public boolean dragging;
    /** The least width of the touch area at the edge, so a thin thumb is still easy to grab. */
    private final int minTouchWidth;

    public FastScroller(RecyclerView recyclerView, int thumbResId) {
        this.recyclerView = recyclerView;
        this.thumb = ContextCompat.getDrawable(recyclerView.getContext(), thumbResId);
        this.minTouchWidth = (int) (48 * recyclerView.getResources().getDisplayMetrics().density);
        recyclerView.addItemDecoration(this);
        recyclerView.addOnItemTouchListener(this);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int range = parent.computeVerticalScrollRange();
        int extent = parent.computeVerticalScrollExtent();
        if (thumb == null || range <= extent) {
            thumbBounds.setEmpty();
            return;
        }
        int height = thumb.getIntrinsicHeight();
        int width = thumb.getIntrinsicWidth();
        // The thumb travels the list's height as the list scrolls through range - extent.
        int top = (int) ((long) (parent.getHeight() - height) * parent.computeVerticalScrollOffset() / (range - extent));
        thumbBounds.set(parent.getWidth() - width, top, parent.getWidth(), top + height);
        thumb.setBounds(thumbBounds);
        thumb.draw(canvas);
    }

    private boolean isAttached() {
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            if (recyclerView.getItemDecorationAt(i) == this) {
                return true;
            }
        }
        return false;
    }

    private boolean isOnThumb(float x, float y) {
        return !thumbBounds.isEmpty()
                && x >= recyclerView.getWidth() - Math.max(thumbBounds.width(), minTouchWidth)
                && y >= thumbBounds.top && y <= thumbBounds.bottom;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        if (!isAttached()) {
            // Removed after the current dispatch, which is still walking the listeners.
            rv.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.removeOnItemTouchListener(FastScroller.this);
                }
            });
            dragging = false;
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isOnThumb(event.getX(), event.getY())) {
            dragging = true;
            rv.invalidate();
        }
        return dragging;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scrollToFraction(event.getY() / Math.max(1, rv.getHeight()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                rv.invalidate();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    /** Scrolls to the item at the given fraction (0 to 1) of the list. */
    public void scrollToFraction(float fraction) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        float clamped = Math.max(0.0f, Math.min(1.0f, fraction));
        recyclerView.scrollToPosition(Math.round(clamped * (adapter.getItemCount() - 1)));
        recyclerView.invalidate();
    }
}
