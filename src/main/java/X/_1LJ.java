package X;

import java.util.ArrayList;
import java.util.List;

/**
 * The background listeners (A00); use the list's own lock.
 */
public final class _1LJ {
    public static final List<_1LH> A00 = new ArrayList<>();

    private _1LJ() {
    }
}
