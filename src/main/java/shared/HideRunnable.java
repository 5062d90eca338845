package shared;

import android.view.View;
import android.widget.ProgressBar;

import com.facebook.lite.widget.ScreenTransitionLoadingView;

/**
 * Ends the loading display: a showing horizontal bar is first filled and left full for one
 * tick (the run queues itself again); then both indicators and the view are hidden.
 */
public class HideRunnable implements Runnable {
    private final LoadingViewController controller;

    public HideRunnable(LoadingViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        ProgressBar bar = controller.horizontalProgress;
        if (bar.getVisibility() == View.VISIBLE && bar.getProgress() < bar.getMax()) {
            bar.setProgress(bar.getMax());
            UiThread.HANDLER.postDelayed(this, ProgressRunnable.TICK_MS);
            return;
        }
        bar.setVisibility(View.GONE);
        controller.spinner.setVisibility(View.GONE);
        ScreenTransitionLoadingView.hide(controller.view);
    }
}
