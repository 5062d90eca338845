package X;

import android.content.Context;

/**
 * Class preloading as a task for an idle executor.
 */
public final class ClassPreloadTask implements Runnable {
    private final Context context;

    public ClassPreloadTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ClassPreloadRunner.run(context);
    }
}
