package shared;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the root views of the process's windows, as the platform's window manager lists them,
 * oldest window first.
 */
public final class RootResolver {
    /** Null when the platform does not let the list be read. */
    public List<RootView> resolveRoots() {
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = globalClass.getMethod("getInstance");
            Field viewsField = globalClass.getDeclaredField("mViews");
            viewsField.setAccessible(true);
            Object views = viewsField.get(getInstance.invoke(null));
            if (!(views instanceof List)) {
                return null;
            }
            List<RootView> roots = new ArrayList<>();
            for (Object view : new ArrayList<Object>((List<?>) views)) {
                roots.add(new RootView((View) view));
            }
            return roots;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
