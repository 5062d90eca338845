package X;

import android.content.Context;

import com.brileza.common.xmob.ui.WindowManager;

/**
 * A query-container screen laid out in a mode (ScreenContainer.DEFAULT_MODE at first).
 */
public final class ScreenLayout extends ScreenBase {
    public int mode;

    public ScreenLayout(Context context, QueryContainerConfig config, GarvoriaScreenSpec spec, WindowManager windowManager, int screenId) {
        super(context, config, spec, windowManager, screenId);
    }
}
