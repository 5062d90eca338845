package X;

import android.content.Context;

import com.brileza.common.xmob.ui.WindowManager;

/**
 * A query-container screen that fills its container.
 */
public abstract class ScreenContainer extends ScreenBase {
    /** The layout mode a new container screen starts in. */
    public static final int DEFAULT_MODE = 0;

    protected ScreenContainer(Context context, QueryContainerConfig config, GarvoriaScreenSpec spec, WindowManager windowManager, int screenId) {
        super(context, config, spec, windowManager, screenId);
    }
}
