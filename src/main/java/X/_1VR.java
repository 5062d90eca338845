package X;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the configured regressions whose thread is known by now.
 */
public final class _1VR implements Runnable {
    @Override
    public void run() {
        List<_1VN> regressions;
        synchronized (_1VN.class) {
            regressions = new ArrayList<>(_1VN.A08.values());
        }
        for (_1VN regression : regressions) {
            regression.A00();
        }
    }
}
