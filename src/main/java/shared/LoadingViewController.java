package shared;

import android.widget.ProgressBar;

import com.facebook.lite.widget.ScreenTransitionLoadingView;

/** The state of a ScreenTransitionLoadingView: its two indicators and the tasks that move them. */
public class LoadingViewController implements LoadingController {
    public final ScreenTransitionLoadingView view;
    public ProgressBar horizontalProgress;
    public ProgressBar spinner;
    public ProgressRunnable progressRunnable;
    public HideRunnable hideRunnable;

    public LoadingViewController(ScreenTransitionLoadingView view) {
        this.view = view;
    }
}
