package X;

/**
 * How far the app's startup has got; stage 0 until the first setStage. The stages are numbered
 * by the code that reaches them (1: the app controller is being created).
 */
public final class StartupStageTracker {
    public volatile int stage;

    public void setStage(int stage) {
        this.stage = stage;
    }
}
