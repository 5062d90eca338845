/*
 * The concrete ScreenContainer: it adds nothing and only passes its constructor's arguments
 * through ScreenContainer to ScreenBase.
 */
package X;

import android.content.Context;

import com.brileza.common.xmob.ui.WindowManager;

public final class ScreenContainerImpl extends ScreenContainer {
    public ScreenContainerImpl(Context context, QueryContainerConfig config, GarvoriaScreenSpec spec, WindowManager windowManager, int screenId) {
        super(context, config, spec, windowManager, screenId);
    }
}
