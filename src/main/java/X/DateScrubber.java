/*
 * Draws the thumb through FastScroller first, then, only while dragging, asks firstVisibleDate for
 * a month label and sizes a pill around it beside the thumb. The label comes from whichever inner
 * adapter the picker holds, which is either a mapped cursor, a plain cursor or a list. No label,
 * or no thumb bounds, means nothing extra is drawn.
 */
package X;

import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.lite.widget.mediapicker.MediaPickerRecyclerView;

import shared.MediaItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A fast scroller that, while its thumb is dragged, shows beside it the month of the first media
 * item on screen in a pill. colors is {background, text}, as GradientBuilder builds it.
 */
public class DateScrubber extends FastScroller {
    public final MediaPickerRecyclerView picker;
    public final ScrubberStyle style;
    public final int[] colors;
    public final Drawable pill;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Built once with the locale current at construction, so a later locale change keeps the old
     * month names.
     */
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    private final RectF pillBounds = new RectF();

    public DateScrubber(MediaPickerRecyclerView picker, ScrubberStyle style, int[] colors, int thumbResId, int pillResId) {
        super(picker, thumbResId);
        this.picker = picker;
        this.style = style;
        this.colors = colors;
        this.pill = ContextCompat.getDrawable(picker.getContext(), pillResId);
        backgroundPaint.setColor(colors[0]);
        textPaint.setColor(colors[1]);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.textSizeSp,
                picker.getResources().getDisplayMetrics()));
    }

    /**
     * Converts dp to pixels with the current density, e.g. 8dp at density 2.0 gives 16px.
     */
    private float dp(float value) {
        return value * picker.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The parent draws the thumb first, so the pill is painted over it.
        super.onDrawOver(canvas, parent, state);
        if (!dragging || thumbBounds.isEmpty()) {
            return;
        }
        String label = firstVisibleDate();
        if (label == null) {
            return;
        }
        // The pill is the text width plus horizontal padding on both sides, and the text size plus
        // vertical padding top and bottom.
        float width = textPaint.measureText(label) + 2 * dp(style.horizontalPaddingDp);
        float height = textPaint.getTextSize() + 2 * dp(style.verticalPaddingDp);
        float right = thumbBounds.left - dp(style.marginDp);
        // The pill is centred on the thumb but clamped at 0: thumb centre 10 with height 40 gives
        // top 0, not -10.
        float top = Math.max(0, thumbBounds.centerY() - height / 2);
        pillBounds.set(right - width, top, right, top + height);
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(pillBounds, height / 2, height / 2, backgroundPaint);
        if (pill != null) {
            pill.setBounds((int) pillBounds.left, (int) pillBounds.top, (int) pillBounds.right, (int) pillBounds.bottom);
            pill.draw(canvas);
        }
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // to centre the glyphs vertically.
        canvas.drawText(label, pillBounds.left + dp(style.horizontalPaddingDp),
                pillBounds.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    /** The month of the first media item on screen, or null when there is none. */
    private String firstVisibleDate() {
        int position = RecyclerView.NO_POSITION;
        // Children are checked in layout order until one maps to a non-header row. Subtracting the
        // header count turns the adapter position into an index of the inner adapter. Headers, and
        // NO_POSITION minus headers, come out negative and are skipped.
        for (int i = 0; i < picker.getChildCount() && position == RecyclerView.NO_POSITION; i++) {
            int at = picker.getChildAdapterPosition(picker.getChildAt(i)) - picker.getHeaderViewCount();
            if (at >= 0) {
                position = at;
            }
        }
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        long seconds = 0;
        RecyclerView.Adapter adapter = picker.getInnerAdapter();
        Cursor cursor = null;
        int row = position;
        if (adapter instanceof MappedCursorAdapter) {
            // The mapped adapter translates the visible index to a cursor row. An unmapped index
            // becomes -1, which fails the cursor check below and yields null.
            Integer mapped = ((MappedCursorAdapter) adapter).positions.get(position);
            cursor = ((MappedCursorAdapter) adapter).cursor;
            row = mapped == null ? -1 : mapped;
        } else if (adapter instanceof CursorMediaAdapter) {
            cursor = ((CursorMediaAdapter) adapter).cursor;
        } else if (adapter instanceof ListMediaAdapter) {
            java.util.List list = ((ListMediaAdapter) adapter).mediaList;
            if (list != null && position < list.size()) {
                seconds = ((MediaItem) list.get(position)).dateAdded;
            }
        }
        // Both cursor adapters end here. A closed cursor or a row out of range leaves seconds at
        // 0.
        if (cursor != null && !cursor.isClosed() && row >= 0 && cursor.moveToPosition(row)) {
            seconds = CursorMediaAdapter.dateAdded(cursor);
        }
        // dateAdded is in seconds, and Date wants milliseconds. Zero or negative means no usable
        // date.
        return seconds > 0 ? monthFormat.format(new Date(seconds * 1000)) : null;
    }
}
