package common;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import com.facebook.lite.notification.messaging.MuteThreadActivity;

/**
 * The mute dialog's buttons: kind 4 is OK, which mutes the chat in the activity's intent
 * ("thread.key") for the chosen duration and removes its notification ("notif.tag", "notif.id");
 * kind 5 is Cancel. Both close the dialog.
 */
public final class MuteDialogClickListener implements View.OnClickListener {
    public static final int KIND_OK = 4;
    public static final int KIND_CANCEL = 5;

    private final MuteThreadActivity activity;
    private final int kind;

    public MuteDialogClickListener(MuteThreadActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == KIND_OK && activity.mSelectedValue != null) {
            Intent intent = activity.getIntent();
            long threadKey = intent == null ? -1L : intent.getLongExtra("thread.key", -1L);
            if (threadKey != -1L) {
                ThreadMutes.mute(activity, threadKey, activity.mSelectedValue);
                NotificationManager manager = activity.getSystemService(NotificationManager.class);
                if (manager != null) {
                    manager.cancel(intent.getStringExtra("notif.tag"), intent.getIntExtra("notif.id", 0));
                }
            }
        }
        activity.finish();
    }
}
