package X;

import android.content.Context;
import android.util.Log;

/**
 * Class preloading: loading the classes the first screens need ahead of use, when the pref that
 * names the moment is on.
 */
public final class _09Q {
    /** Classes the activity's start uses soon after creation. */
    private static final String[] CLASSES = {
            "X._0ap", "X._0j6", "X.ScreenStack", "com.facebook.lite.components.ComponentsRendererManager",
            "com.facebook.lite.widget.FloatingTextBox", "com.facebook.lite.widget.InlineTextBox",
    };
    private static volatile boolean done;

    private _09Q() {
    }

    public static boolean A02(Context context, String prefKey) {
        return internal.LitePrefs.prefs().getBoolean(prefKey, false);
    }

    /** Preloads once per process, in the background when asked, initializing when asked. */
    public static void A01(Context context, boolean background, boolean initialize) {
        if (done) {
            return;
        }
        done = true;
        ClassLoader loader = context.getClassLoader();
        Runnable load = () -> {
            for (String name : CLASSES) {
                try {
                    Class.forName(name, initialize, loader);
                } catch (ClassNotFoundException | LinkageError e) {
                    Log.w("ClassPreloader", "could not preload " + name, e);
                }
            }
        };
        if (background) {
            _0Ij.A00.execute(load);
        } else {
            load.run();
        }
    }
}
