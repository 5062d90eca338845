/*
 * Builds a small, platform-styled progress spinner that turns without end, showing activity but no
 * amount done.
 */
package com.facebook.lite.widget;

import android.content.Context;
import android.widget.ProgressBar;

/** An indeterminate spinning progress indicator. */
public class SpinnerView extends ProgressBar {
    public SpinnerView(Context context) {
        super(context, null, android.R.attr.progressBarStyleSmall);
        setIndeterminate(true);
    }
}
