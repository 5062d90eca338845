package X;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Registration with Firebase Cloud Messaging.
 */
public final class TS {
    private static final String TAG = "TS";

    private TS() {
    }

    /**
     * Asks Firebase for the current token and stores it. Without an initialised Firebase app
     * (no Firebase options in this build) nothing is registered and the failure is logged.
     */
    public static void a(Context context) {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Qs.a(task.getResult());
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
    public static boolean b(Context context) {
        return FirebaseApp.getApps(context).isEmpty() && FirebaseOptions.fromResource(context) != null;
    }

    /** Sets up the default Firebase app from the app's resources. */
    public static void c(Context context) {
        try {
            FirebaseApp.initializeApp(context);
        } catch (RuntimeException e) {
            Log.w(TAG, "Firebase setup failed", e);
        }
    }
}
