package X;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads the end screen's image off the main thread, scaled to imageWidth px when given, and shows
 * it through handler. A failed load leaves the image hidden.
 */
public final class CtaImageLoader implements Runnable {
    private final Handler handler;
    private final EndOfVideoView endOfVideoView;
    private final Short imageWidth;
    private final String imageUrl;

    public CtaImageLoader(Handler handler, EndOfVideoView endOfVideoView, Short imageWidth, String imageUrl) {
        this.handler = handler;
        this.endOfVideoView = endOfVideoView;
        this.imageWidth = imageWidth;
        this.imageUrl = imageUrl;
    }

    /** The bitmap at url, scaled to width px when width is positive; null when it can't load. */
    public static Bitmap load(String url, int width) {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null && width > 0 && bitmap.getWidth() > 0) {
                int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            return bitmap;
        } catch (Exception e) {
            Log.w("CtaImageLoader", "Could not load " + url, e);
            return null;
        }
    }

    @Override
    public void run() {
        Bitmap bitmap = load(imageUrl, imageWidth != null ? imageWidth : 0);
        if (bitmap != null) {
            handler.post(() -> {
                endOfVideoView.imageView.setImageBitmap(bitmap);
                endOfVideoView.imageView.setVisibility(0);
            });
        }
    }
}
