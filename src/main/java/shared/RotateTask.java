package shared;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.facebook.lite.photo.PreviewActivity;

/**
 * Shows the preview's photo turned by the preview's current rotation: decodes it at about screen
 * size, turns it, and sets it on the main thread. Run it off the main thread.
 */
public class RotateTask implements Runnable {
    public final PreviewActivity activity;

    public RotateTask(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final ImageView view = activity.views.previewImage;
        if (activity.imageUri == null) {
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Bitmap bitmap = ImageLoader.decode(view, activity.imageUri, Math.max(metrics.widthPixels, metrics.heightPixels));
        if (bitmap == null) {
            return;
        }
        int degrees = activity.mUserRotateDegree;
        if (degrees % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        final Bitmap shown = bitmap;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    view.setImageBitmap(shown);
                }
            }
        });
    }
}
