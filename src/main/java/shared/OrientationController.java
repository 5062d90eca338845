package shared;

import X._1TK;

import android.app.Activity;
import android.content.res.Configuration;

/** Turns an activity (a full-screen video's) between portrait and landscape. */
public class OrientationController {
    public final Activity activity;
    public Orientation currentOrientation;
    /** Whether the orientation stays put when the device turns. */
    public boolean locked;
    /** Whether the user asked for the current orientation (rather than the device turning). */
    public boolean userChosen;

    public OrientationController(Activity activity) {
        this.activity = activity;
        // It starts from the orientation the activity shows.
        currentOrientation = activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE ? Orientation.LANDSCAPE : Orientation.PORTRAIT;
    }

    /**
     * Turns the activity to orientation. lock keeps it there; otherwise the sensor may turn it
     * again within that family.
     */
    public void setOrientation(Orientation orientation, boolean lock, boolean userInitiated) {
        currentOrientation = orientation;
        locked = lock;
        userChosen = userInitiated;
        int requested = orientation.activityOrientation;
        if (!lock) {
            if (orientation == Orientation.LANDSCAPE || orientation == Orientation.REVERSE_LANDSCAPE) {
                requested = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            } else if (orientation == Orientation.PORTRAIT || orientation == Orientation.REVERSE_PORTRAIT) {
                requested = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            }
        }
        _1TK.A00(activity, requested);
    }
}
