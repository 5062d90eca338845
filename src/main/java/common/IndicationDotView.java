/*
 * Draws one anti-aliased filled circle centred in the view, its colour fixed in the constructor.
 */
package common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** A round dot showing that the camera or microphone is in use. */
public class IndicationDotView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicationDotView(Context context) {
        super(context);
        paint.setColor(0xFF31A24C);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 40x24 view gets radius 12, so the dot spans the shorter side exactly.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
