package X;

/**
 * Traces the app's coming to the foreground and going to the background as Fury events.
 */
public final class ForegroundFuryListener implements ForegroundListener {
    public final int kind;

    public ForegroundFuryListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onForeground() {
        event("app_foreground");
    }

    @Override
    public void onBackground() {
        event("app_background");
    }

    private static void event(String name) {
        FuryTracer tracer = FuryConfig.tracer;
        if (tracer != null) {
            tracer.event(name);
        }
    }
}
