package X;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.facebook.lite.util.LayoutBuilder.GenericVideoViewViewBinder;
import com.facebook.lite.widget.video.FbVideoView;

/**
 * A video view's parts: the generic overlay views (binder) built into the view, then the view's
 * own layout on top when it has one; its player settings, playback state, mid-video state, end
 * screen, sound icon and a main-thread handler for its controls.
 */
public final class VideoViewHolder {
    public final GenericVideoViewViewBinder binder;
    public final PlayerParams playerParams = new PlayerParams();
    public final PlaybackStateMachine playbackState = new PlaybackStateMachine();
    public final MidVideoState midVideoState = new MidVideoState();
    public volatile MidVideoTrigger midVideoTrigger;
    public final EndOfVideoView endOfVideoView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ImageView soundIcon;

    public VideoViewHolder(FbVideoView view, int layoutResId) {
        Context context = view.getContext();
        binder = new GenericVideoViewViewBinder(context, view, true);
        if (layoutResId != 0) {
            LayoutInflater.from(context).inflate(layoutResId, view, true);
        }
        soundIcon = binder.soundImageView;
        endOfVideoView = new EndOfVideoView(binder.endOfVideoCta, binder.endOfVideoCtaText,
                binder.endOfVideoSecondaryCtaText);
    }

    /**
     * An image view of width x height px showing the image at url, else the placeholder; null
     * when there is neither. The image loads on the calling thread.
     */
    public static ImageView createImageView(Context context, Integer width, Integer height, Drawable placeholder,
            String url, ImageView.ScaleType scaleType) {
        Bitmap bitmap = url != null ? CtaImageLoader.load(url, width != null ? width : 0) : null;
        if (bitmap == null && placeholder == null) {
            return null;
        }
        ImageView imageView = new ImageView(context);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageDrawable(placeholder);
        }
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
        if (width != null && height != null) {
            imageView.setLayoutParams(new android.view.ViewGroup.LayoutParams(width, height));
        }
        return imageView;
    }
}
