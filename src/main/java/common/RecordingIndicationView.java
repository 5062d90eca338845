/*
 * Measures itself as a 12 dp dot plus padding and draws the largest circle that fits the padded
 * area, centred, so the dot shrinks when the parent grants less room.
 */
package common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** A red dot, inside the view's padding, showing that recording is on. */
public class RecordingIndicationView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dotSize;

    public RecordingIndicationView(Context context) {
        super(context);
        paint.setColor(0xFFE41E3F);
        // At density 2.0 this gives 24 px; the cast truncates fractions.
        dotSize = (int) (12 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = dotSize + getPaddingLeft() + getPaddingRight();
        int height = dotSize + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or smaller at-most spec win; a 24 px dot with 4 px padding on
        // each side asks for 32.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the smaller inner side keeps the dot round in a non-square view: inner 40 by 24
        // gives radius 12.
        float radius = Math.min(innerWidth, innerHeight) / 2f;
        canvas.drawCircle(getPaddingLeft() + innerWidth / 2f, getPaddingTop() + innerHeight / 2f, radius, paint);
    }
}
