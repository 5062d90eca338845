package X;

/**
 * The hooks run at each step of an activity's lifecycle; a step without a hook runs none.
 */
public final class ActivityHooks {
    public static volatile CreateHook createHook;
    public static volatile ResumeHook resumeHook;
    public static volatile PauseHook pauseHook;
    public static volatile StartHook startHook;
    public static volatile StopHook stopHook;
    public static volatile DestroyHook destroyHook;

    private ActivityHooks() {
    }
}
