/*
 * Measures and draws a caption band holding the non-empty lines of three public text fields,
 * stacked one under another. onMeasure and onDraw skip null or empty lines in the same way and use
 * the same font line height, so the measured height matches the lines drawn.
 */
package X;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws up to three caption lines (primary, secondary, tertiary; empty ones are skipped) in white
 * on a dark band. padding is left, top, right, bottom in pixels.
 */
public class VideoCaptionsView extends View {
    public String primaryText = "";
    public String secondaryText = "";
    public String tertiaryText = "";
    public int[] padding = new int[4];

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();

    public VideoCaptionsView(Context context) {
        super(context);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        bandPaint.setColor(0x99000000);
    }

    private String[] lines() {
        return new String[] {primaryText, secondaryText, tertiaryText};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        int count = 0;
        for (String line : lines()) {
            if (line != null && !line.isEmpty()) {
                width = Math.max(width, textPaint.measureText(line));
                count++;
            }
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so descent minus ascent gives the full line height.
        float lineHeight = metrics.descent - metrics.ascent;
        int w = (int) Math.ceil(width) + padding[0] + padding[2];
        // Vertical padding counts only when some line shows. Two lines of 20 px with top and
        // bottom padding of 4 give 48, and no lines give 0, while the width still keeps its
        // horizontal padding.
        int h = (int) Math.ceil(lineHeight * count) + (count > 0 ? padding[1] + padding[3] : 0);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        // Subtracting the negative ascent sets the first baseline so that the line's top sits at
        // the top padding.
        float y = padding[1] - metrics.ascent;
        boolean bandDrawn = false;
        for (String line : lines()) {
            if (line == null || line.isEmpty()) {
                continue;
            }
            // The band covers the whole view and is drawn once, before the first shown line. With
            // no shown line, nothing is drawn.
            if (!bandDrawn) {
                canvas.drawRect(0, 0, getWidth(), getHeight(), bandPaint);
                bandDrawn = true;
            }
            canvas.drawText(line, padding[0], y, textPaint);
            y += lineHeight;
        }
    }
}
