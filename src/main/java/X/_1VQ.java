package X;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * The loopers of the threads a periodic regression can target (A00; guarded by _1VQ.class).
 */
public final class _1VQ {
    public static final Map<_1VO, Looper> A00 = new HashMap<>();

    private _1VQ() {
    }
}
