package X;

import android.app.Activity;
import android.view.View;

/**
 * The back arrow of a screen: leaves it as the back key does.
 */
public final class BackButtonListener implements View.OnClickListener {
    private final Activity activity;

    public BackButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
