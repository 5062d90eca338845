package X;

/**
 * A live video view that follows the activity's pause, resume and destroy.
 */
public interface _1TN {
    void onPause();

    void onResume();

    void onDestroy();
}
