/*
 * Holds what is needed to show one Garvoria screen: the spec naming it, its display options, the
 * context and window manager it appears through, its id, its layer and whether it is modal. All
 * fields are final and set only by the constructor, which does no checks.
 */
package X;

import android.content.Context;

import com.brileza.common.xmob.ui.WindowManager;

/**
 * A Garvoria screen shown in the given window on a layer, modal or not.
 */
public final class GarvoriaScreenImpl implements GarvoriaScreen {
    public final Context context;
    public final ScreenOptions options;
    public final GarvoriaScreenSpec spec;
    public final WindowManager windowManager;
    public final int screenId;
    public final int layer;
    public final boolean isModal;

    public GarvoriaScreenImpl(Context context, ScreenOptions options, GarvoriaScreenSpec spec, WindowManager windowManager, int screenId, int layer, boolean isModal) {
        this.context = context;
        this.options = options;
        this.spec = spec;
        this.windowManager = windowManager;
        this.screenId = screenId;
        this.layer = layer;
        this.isModal = isModal;
    }
}
