package X;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A snack bar: a close mark and a message in innerLayout, then an action button. */
public class SnackBarView extends LinearLayout {
    public LinearLayout innerLayout;
    public View closeView;
    public TextView text;
    public Button button;

    public SnackBarView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
