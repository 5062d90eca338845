package shared;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

/** Loads a local image (content or file Uri) off the main thread into an image view. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(final ImageView view, final Uri uri) {
        TaskExecutor.instance.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(view, uri, Math.max(view.getWidth(), view.getHeight()));
                if (bitmap != null) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }

    /**
     * The image at uri, shrunk by a power of two while its larger side stays at least maxSide
     * (no shrinking when maxSide is 0); null when it can't be read.
     */
    public static Bitmap decode(ImageView view, Uri uri, int maxSide) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int side = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (maxSide > 0 && side / (options.inSampleSize * 2) >= maxSide) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }
}
