package X;

import android.content.Context;
import android.content.Intent;

/**
 * Intents that open the app.
 */
public final class ActivityIntentFactory {
    private ActivityIntentFactory() {
    }

    /** Opens the app's launcher activity, bringing its task forward when it runs. */
    public static Intent createLaunchIntent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        }
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }
}
