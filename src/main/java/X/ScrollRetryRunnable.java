package X;

import com.facebook.lite.components.scroll.AbsoluteLayoutManager;

/** Asks the layout manager once more to scroll to a position it could not reach yet. */
public final class ScrollRetryRunnable implements Runnable {
    private final AbsoluteLayoutManager layoutManager;
    private final int position;

    public ScrollRetryRunnable(AbsoluteLayoutManager layoutManager, int position) {
        this.layoutManager = layoutManager;
        this.position = position;
    }

    @Override
    public void run() {
        layoutManager.scrollToPosition(position);
    }
}
