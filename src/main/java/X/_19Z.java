package X;

import android.content.Context;
import android.util.Log;

/**
 * One memory trim: caches shrink by how bad memory is, then the trimmer may schedule again.
 */
public final class _19Z implements Runnable {
    private final Context context;
    private final _19Y reason;
    private final _0UD trimmer;
    private final int level;

    public _19Z(Context context, _19Y reason, _0UD trimmer, int level) {
        this.context = context;
        this.reason = reason;
        this.trimmer = trimmer;
        this.level = level;
    }

    @Override
    public void run() {
        try {
            trimmer.lastReason = reason;
            Log.i("MemoryTrimmer", "trim " + reason + " (level " + level + ")");
            _0bt manager = _0Gl.instance.A0K;
            Object owner = manager != null ? manager.A0G : null;
            if (owner instanceof _0cN) {
                // Low memory in front keeps a few entries; anything worse empties the cache.
                boolean critical = reason != _19Y.OnSystemLowMemoryWhileAppInForeground;
                _0bi.A01(((_0cN) owner).A00.A00, critical ? -1 : 8);
            }
        } finally {
            trimmer.A01.set(false);
        }
    }
}
