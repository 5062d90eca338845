package internal;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the in-app browser's chrome above its page; chrome is null until one is set. */
public class ChromeContainer extends FrameLayout {
    public BrowserChrome chrome;

    public ChromeContainer(Context context) {
        super(context);
    }

    /** Shows chrome, which must be a View, in place of the one shown before. */
    public void setChrome(BrowserChrome chrome) {
        removeAllViews();
        this.chrome = chrome;
        if (chrome != null) {
            addView((View) chrome);
        }
    }
}
