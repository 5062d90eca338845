package X;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The analytics logger (A03). Events wait in a batch; ACJ flushes the batch to the log, which is
 * where analytics go in this build. Must-have events flush at once.
 */
public final class _0P3 {
    public static final _0P3 A03 = new _0P3();
    private static final int MAX_BATCH = 100;
    private final List<_0On> batch = new ArrayList<>();

    public void A02(_0On event, _0Iu importance) {
        synchronized (this) {
            batch.add(event);
        }
        if (importance == _0Iu.MUST_HAVE || batch.size() >= MAX_BATCH) {
            ACJ();
        }
    }

    public void ACJ() {
        List<_0On> events;
        synchronized (this) {
            events = new ArrayList<>(batch);
            batch.clear();
        }
        for (_0On event : events) {
            Log.i("Analytics", event.toString());
        }
    }
}
