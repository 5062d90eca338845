package shared;

import android.content.pm.ActivityInfo;

/** Screen orientations, the two landscape ones first, then the two portrait ones. */
public enum Orientation {
    LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
    REVERSE_LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE),
    PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    REVERSE_PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT),
    UNSPECIFIED(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

    /** The ActivityInfo.SCREEN_ORIENTATION_ value. */
    public final int activityOrientation;

    Orientation(int activityOrientation) {
        this.activityOrientation = activityOrientation;
    }
}
