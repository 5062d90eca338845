package X;

/**
 * Told when one of the app's activities pauses or resumes.
 */
public interface ActivityStateListener {
    void onPause();

    void onResume();
}
