/*
 * Shows a loading indicator during screen transitions, either a horizontal progress bar or a
 * spinner, and hides it again. The view owns a LoadingViewController that holds both bars and the
 * progress and hide runnables. init runs from each constructor, so those fields are set before
 * showLoading or hideLoading touch them. Colours, gravity, height and a table of progress values
 * come from client settings and config flags when the bar is set up.
 */
package com.facebook.lite.widget;

import shared.AppLog;
import shared.AppState;
import shared.ConfigFlags;
import shared.HideRunnable;
import shared.LoadingController;
import shared.LoadingIndicator;
import shared.LoadingRequest;
import shared.LoadingViewController;
import shared.ProgressRunnable;
import shared.SettingValues;
import shared.UiThread;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.lite.R;

public class ScreenTransitionLoadingView extends LinearLayout implements LoadingIndicator {
    /**
     * Created before init runs, because field initializers run before the constructor body; init
     * casts it to LoadingViewController and fills in its bars and runnables.
     */
    public final LoadingController controller = new LoadingViewController(this);
    /**
     * Stays null unless setting 480 supplies an array.
     */
    public short[] progressValues = null;

    private void init() {
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.screen_transition_loading, this, true);
        LoadingViewController loadingController = (LoadingViewController) this.controller;
        ScreenTransitionLoadingView view = loadingController.view;
        loadingController.horizontalProgress = (ProgressBar) view.findViewById(R.id.horizontalProgress);
        loadingController.spinner = (ProgressBar) view.findViewById(R.id.spinner);
        // The progress range is 0 to 2000. setupProgressBar must come after horizontalProgress is
        // looked up, because it tints and resizes that bar.
        loadingController.horizontalProgress.setMax(2000);
        view.setupProgressBar(loadingController.horizontalProgress);
        loadingController.progressRunnable = new ProgressRunnable(loadingController);
        loadingController.hideRunnable = new HideRunnable(loadingController);
    }

    // Hides the view through the superclass implementation of setVisibility.
    public static void hide(ScreenTransitionLoadingView view) {
        view.superSetVisibility(8);
    }

    /**
     * Applies settings and flags to the bar; each step is skipped when its value is absent.
     */
    private void setupProgressBar(ProgressBar progressBar) {
        SettingValues settings = AppState.instance.client.settings.values;
        Number firstLayerColor = settings.getInteger(407);
        Number secondLayerColor = settings.getInteger(408);
        Number alternateFirstLayerColor = settings.getInteger(654);
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        boolean useSrcMode = ConfigFlags.getBoolean(1130, false);
        // The alternate colour replaces the first one only when flag 1130 is off, the alternate is
        // set, and the API level is 21 or higher.
        if (!useSrcMode && alternateFirstLayerColor != null && Build.VERSION.SDK_INT >= 21) {
            firstLayerColor = alternateFirstLayerColor;
        }
        int[] configuredValues = settings.getIntArray(480);
        if (configuredValues != null) {
            int length = configuredValues.length;
            short[] values = this.progressValues = new short[length];
            for (int i = 0; i < length; i++) {
                // The narrowing cast keeps the low 16 bits, so 70000 becomes 4464.
                values[i] = (short) configuredValues[i];
            }
        }
        // Tinting needs both colours. Layer 0 gets the first colour and layer 1 the second, both
        // with SRC when flag 1130 is on and SRC_IN otherwise.
        if (firstLayerColor != null && secondLayerColor != null) {
            LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
            Drawable drawable = layerDrawable.getDrawable(0);
            int intValue = firstLayerColor.intValue();
            if (useSrcMode) {
                mode = PorterDuff.Mode.SRC;
                drawable.setColorFilter(intValue, mode);
                drawable = layerDrawable.getDrawable(1);
            } else {
                drawable.setColorFilter(intValue, mode);
                drawable = layerDrawable.getDrawable(1);
            }
            drawable.setColorFilter(secondLayerColor.intValue(), mode);
        }
        Integer gravitySetting = settings.getInteger(409);
        if (gravitySetting != null && gravitySetting.equals(Integer.valueOf(1))) {
            ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(layoutParams);
            // 80 is Gravity.BOTTOM, which places the bar at the bottom of this layout.
            layoutParams2.gravity = 80;
            progressBar.setLayoutParams(layoutParams2);
        }
        int heightDp = ConfigFlags.getInt(3183, -1);
        if (heightDp > 0) {
            // Converts dp to pixels and truncates: 4 dp at density 2.5 gives 10 pixels. The
            // default of -1 leaves the height unchanged.
            progressBar.getLayoutParams().height = (int) (((float) heightDp) * getResources().getDisplayMetrics().density);
        }
    }

    @Override
    public final void hideLoading() {
        LoadingViewController loadingController = (LoadingViewController) this.controller;
        Runnable runnable = loadingController.progressRunnable;
        // Pending progress posts are removed from the UI handler first, and then the hide runnable
        // runs at once on the calling thread.
        UiThread.HANDLER.removeCallbacks(runnable);
        loadingController.hideRunnable.run();
    }

    @Override
    public final void showLoading(LoadingRequest request) {
        LoadingViewController loadingController = (LoadingViewController) this.controller;
        ScreenTransitionLoadingView screenTransitionLoadingView = loadingController.view;
        // Acts only when the view is not already VISIBLE (0), unless flag 3254 is on.
        if (screenTransitionLoadingView.getVisibility() != 0 || ConfigFlags.getBoolean(3254, false)) {
            screenTransitionLoadingView.setBackgroundColor(0);
            screenTransitionLoadingView.setTranslationY(request.translationY);
            int ordinal = request.indicatorType.ordinal();
            // Ordinal 0 selects the horizontal bar: any pending hide is cancelled and progress
            // restarts from 0 before the progress runnable runs.
            if (ordinal == 0) {
                loadingController.spinner.setVisibility(8);
                ProgressBar progressBar = loadingController.horizontalProgress;
                progressBar.setVisibility(0);
                Runnable runnable = loadingController.hideRunnable;
                UiThread.HANDLER.removeCallbacks(runnable);
                loadingController.horizontalProgress.setProgress(0);
                loadingController.progressRunnable.run();
            } else if (ordinal != 1) {
                // An unknown type returns before setVisibility, but the transparent background and
                // the translation set above stay applied.
                AppLog.warn("ScreenTransitionLoadingView", String.format("Unknown progress indicator requested: \"%s\"", request.indicatorType));
                return;
            } else {
                loadingController.horizontalProgress.setVisibility(8);
                ProgressBar progressBar = loadingController.spinner;
                progressBar.setVisibility(0);
            }
            screenTransitionLoadingView.setVisibility(0);
        }
    }

    public ScreenTransitionLoadingView(Context context) {
        super(context);
        init();
    }

    public ScreenTransitionLoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void superSetVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
