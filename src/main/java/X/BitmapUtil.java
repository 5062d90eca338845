/*
 * Crops a bitmap to a circle by drawing a circle whose paint uses a shader of the source. The
 * shader is shifted so the result's centre lines up with the source's centre.
 */
package X;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Bitmap helpers.
 */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** The bitmap's centre, cropped to a circle; null stays null. */
    public static Bitmap toCircle(Bitmap source) {
        if (source == null) {
            return null;
        }
        // The side is the shorter edge: a 200x100 source gives a 100x100 result.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // The shift is half the extra length on each axis. For 200x100 it is x -50 and y 0, so
        // source columns 50 to 149 fill the square.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        float radius = size / 2f;
        // Pixels outside the circle stay transparent, since a new ARGB_8888 bitmap starts all
        // clear.
        new Canvas(result).drawCircle(radius, radius, radius, paint);
        return result;
    }
}
