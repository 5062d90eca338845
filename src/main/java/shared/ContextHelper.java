package shared;

import android.content.Context;
import android.content.Intent;

/** Builds the intent that shares the app: its name and its store page. */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static Intent create(Context context) {
        CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, name.toString());
        intent.putExtra(Intent.EXTRA_TEXT, name + ": market://details?id=" + context.getPackageName());
        return intent;
    }
}
