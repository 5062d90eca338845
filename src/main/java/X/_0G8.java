package X;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The app state tracker's listeners (A02).
 */
public final class _0G8 {
    public static final Set<_0Fz> A02 = new CopyOnWriteArraySet<>();

    private _0G8() {
    }
}
