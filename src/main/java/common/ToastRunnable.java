package common;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast; post it to the main thread.
 */
public final class ToastRunnable implements Runnable {
    private final Context context;
    private final String text;

    public ToastRunnable(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
