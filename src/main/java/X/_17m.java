package X;

import android.app.Dialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The dialogs screens show, one per screen: A01 holds the screens that have one, A07 finds a
 * screen's dialog, A04 closes it.
 */
public final class _17m {
    public static final _17m instance = new _17m();

    public final Set<_0j6> A01 = new HashSet<>();
    private final Map<Integer, _1Dz> dialogs = new HashMap<>();

    public synchronized void A00(_0j6 screen, Dialog dialog) {
        A04(screen, this, true, false);
        A01.add(screen);
        dialogs.put(screen.A0B, new _1Dz(screen.A0B, dialog));
    }

    public synchronized _1Dz A07(int screenId) {
        return dialogs.get(screenId);
    }

    /** Removes the screen's dialog, dismissing it when asked. */
    public static void A04(_0j6 screen, _17m registry, boolean dismiss, boolean animate) {
        _1Dz holder;
        synchronized (registry) {
            registry.A01.remove(screen);
            holder = registry.dialogs.remove(screen.A0B);
        }
        if (holder != null && holder.A02 != null && dismiss && holder.A02.isShowing()) {
            holder.A02.dismiss();
        }
    }
}
