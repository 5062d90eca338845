package shared;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/** Lets the user pick the app to share with. */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static void launch(Context context, Intent share) {
        Intent chooser = Intent.createChooser(share, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            // No app can share text: nothing to show.
        }
    }
}
