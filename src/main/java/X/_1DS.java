package X;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

/**
 * At the next frame, queues the marker's end behind that frame's drawing.
 */
public final class _1DS implements Choreographer.FrameCallback {
    private final _0ju logger;
    private final _1DR end;

    public _1DS(_0ju logger, _1DR end) {
        this.logger = logger;
        this.end = end;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        new Handler(Looper.getMainLooper()).post(end);
    }
}
