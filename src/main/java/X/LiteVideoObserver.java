package X;

/**
 * Watches a video view from outside: its player info and its resumes.
 */
public interface LiteVideoObserver {
    void onPlayerInfo(PlayerInfo info);

    void onResumed();
}
