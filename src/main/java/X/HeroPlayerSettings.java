package X;

/**
 * Settings of the video player (heroplayer).
 */
public final class HeroPlayerSettings {
    /** Whether the player runs in the app's main process rather than in a process of its own. */
    public static volatile boolean forceMainProcess;

    private HeroPlayerSettings() {
    }
}
