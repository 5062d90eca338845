package X;

import android.content.res.Configuration;

/**
 * A native call's screen, hosted by NativeRtcCallActivity, which forwards its lifecycle to it.
 */
public interface CallScreen {
    /** Free (zero-rated) data mode is on: the screen tells the user that calls use data. */
    void applyZeroFreeMode();

    void onAttached();

    void onStart();

    void onPause();

    void onStop();

    void onDestroy();

    void onConfigurationChanged(Configuration configuration);

    void onPictureInPictureModeChanged(boolean isInPictureInPictureMode);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    boolean canEnterPictureInPicture();

    void enterPictureInPicture();
}
