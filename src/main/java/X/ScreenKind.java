package X;

import android.content.Context;

import com.brileza.common.xmob.ui.WindowManager;

/**
 * A query-container screen shown over part of the window: ratio is the share it covers, the flags
 * its display options, extra any added data.
 */
public final class ScreenKind extends ScreenBase {
    public float ratio;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public Object extra;

    public ScreenKind(Context context, QueryContainerConfig config, GarvoriaScreenSpec spec, WindowManager windowManager, int screenId) {
        super(context, config, spec, windowManager, screenId);
    }
}
