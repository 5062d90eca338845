package shared;

import android.net.Uri;
import android.widget.ImageView;

/** An image view and the image it shows. */
public class ViewPair {
    public final ImageView first;
    public final Uri second;

    public ViewPair(ImageView first, Uri second) {
        this.first = first;
        this.second = second;
    }
}
