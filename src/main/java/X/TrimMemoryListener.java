package X;

/**
 * Told when the system asks the app to trim memory, with the level it gave.
 */
public interface TrimMemoryListener {
    void onTrimMemory(int level);
}
