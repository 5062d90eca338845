package X;

import android.content.Context;
import android.view.View;

/**
 * A tiny view that carries, as its content description, text that is burnt into the video
 * picture, so accessibility services can read it.
 */
public class BakedInTextView extends View {
    public BakedInTextView(Context context) {
        super(context);
    }
}
