package X;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.push.fbns.dgw.KotlinInappFbnsService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import common.Metadata;

/**
 * The app's push registration: with its in-app push service and with Firebase Cloud Messaging.
 */
public final class PushRegistration {
    private static final String TAG = "TS";

    private PushRegistration() {
    }

    /**
     * Registers the app with its in-app push service, and asks Firebase for the current token and
     * stores it. Without an initialised Firebase app (no Firebase options in this build) nothing is
     * registered with Firebase and the failure is logged.
     */
    public static void register(Context context) {
        context.startService(new Intent("com.facebook.rti.fbns.intent.REGISTER")
                .setClass(context, KotlinInappFbnsService.class)
                .putExtra("pkg_name", context.getPackageName())
                .putExtra("appid", Metadata.values.get("fb_app_id"))
                .putExtra(FbnsSecurityContextHelper.EXTRA_AUTH,
                        PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE)));
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    PushPrefs.putToken(task.getResult());
                } else {
                    Log.w(TAG, "Token fetch failed", task.getException());
                }
            });
        } catch (IllegalStateException e) {
            Log.w(TAG, "Firebase is not set up for " + context.getPackageName(), e);
        }
    }

    /**
     * Whether Firebase still has to be set up in this process: no Firebase app exists yet and the
     * app's resources carry Firebase options.
     */
    public static boolean needsFirebaseSetup(Context context) {
        return FirebaseApp.getApps(context).isEmpty() && FirebaseOptions.fromResource(context) != null;
    }

    /** Sets up the default Firebase app from the app's resources. */
    public static void setUpFirebase(Context context) {
        try {
            FirebaseApp.initializeApp(context);
        } catch (RuntimeException e) {
            Log.w(TAG, "Firebase setup failed", e);
        }
    }
}
