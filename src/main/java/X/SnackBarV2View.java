package X;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A snack bar: an icon, a message over a bottom action, then a side action. */
public class SnackBarV2View extends LinearLayout {
    public ImageView icon;
    public TextView text;
    public TextView button;
    public TextView bottomButton;

    public SnackBarV2View(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
