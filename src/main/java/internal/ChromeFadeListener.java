package internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.facebook.browser.lite.chrome.container.DefaultBrowserLiteChrome;

/**
 * Ends a fade of the browser chrome's header. Kind 0 (fade out): the header leaves the layout
 * once it is fully transparent.
 */
public class ChromeFadeListener extends AnimatorListenerAdapter {
    public final DefaultBrowserLiteChrome chrome;
    public final int kind;

    public ChromeFadeListener(DefaultBrowserLiteChrome chrome, int kind) {
        this.chrome = chrome;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0 && chrome.headerView != null) {
            chrome.headerView.setVisibility(View.GONE);
        }
    }
}
