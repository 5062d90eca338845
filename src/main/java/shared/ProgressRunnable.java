package shared;

import android.widget.ProgressBar;

/**
 * Moves the horizontal bar forward and runs again every TICK_MS while the bar shows. With the
 * view's progressValues set, each run moves to the next listed value above the current progress;
 * without them, each run covers an eighth of what is left, stopping short at 90%.
 */
public class ProgressRunnable implements Runnable {
    static final long TICK_MS = 100;
    private final LoadingViewController controller;

    public ProgressRunnable(LoadingViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        ProgressBar bar = controller.horizontalProgress;
        if (bar.getVisibility() != ProgressBar.VISIBLE) {
            return;
        }
        int current = bar.getProgress();
        int max = bar.getMax();
        int next = current;
        short[] values = controller.view.progressValues;
        if (values != null) {
            for (short value : values) {
                if (value > current) {
                    next = Math.min(value, max);
                    break;
                }
            }
        } else if (current < max * 9 / 10) {
            next = Math.min(max * 9 / 10, current + Math.max(1, (max - current) / 8));
        }
        if (next > current) {
            bar.setProgress(next);
            UiThread.HANDLER.postDelayed(this, TICK_MS);
        }
    }
}
