package shared;

import com.facebook.lite.uiqr.lib.setup.LiteUiqrLauncher;

/**
 * Hands a finished capture to its launcher's result sink.
 */
public final class LauncherTaskCallback {
    private final LiteUiqrLauncher launcher;

    public LauncherTaskCallback(LiteUiqrLauncher launcher) {
        this.launcher = launcher;
    }

    public void onTaskComplete(TaskOutput output) {
        launcher.getResultSink().accept(output);
    }
}
