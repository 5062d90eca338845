package shared;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.facebook.lite.sharing.NativeShareSheetReceiver;

/** Lets the user pick the app to share with; NativeShareSheetReceiver hears which one was picked. */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static void launch(Context context, Intent share) {
        // Mutable, so that the chooser can add the chosen component.
        PendingIntent chosen = PendingIntent.getBroadcast(context, 0,
                new Intent(context, NativeShareSheetReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        Intent chooser = Intent.createChooser(share, null, chosen.getIntentSender());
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
