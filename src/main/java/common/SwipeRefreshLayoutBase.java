package common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The pull-to-refresh container the app's refresh layouts build on. */
public class SwipeRefreshLayoutBase extends SwipeRefreshLayout {
    public SwipeRefreshLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
