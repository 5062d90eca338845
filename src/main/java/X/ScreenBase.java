/*
 * Base for the query-container screens: it stores the five values each screen is built with in
 * public final fields, set once by the constructor that ScreenContainer, ScreenKind and
 * ScreenLayout call.
 */
package X;

import android.content.Context;

import com.brileza.common.xmob.ui.WindowManager;

/**
 * A Garvoria screen showing a query container in the given window.
 */
public class ScreenBase implements GarvoriaScreen {
    public final Context context;
    public final QueryContainerConfig config;
    public final GarvoriaScreenSpec spec;
    public final WindowManager windowManager;
    public final int screenId;

    public ScreenBase(Context context, QueryContainerConfig config, GarvoriaScreenSpec spec, WindowManager windowManager, int screenId) {
        this.context = context;
        this.config = config;
        this.spec = spec;
        this.windowManager = windowManager;
        this.screenId = screenId;
    }
}
