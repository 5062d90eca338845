package common;

import android.content.Context;

import com.facebook.lite.notification.messaging.MuteThreadActivity;

/**
 * The chats whose notifications are muted, and until when, kept in the "muted_threads"
 * preferences by thread key.
 */
public final class ThreadMutes {
    private static final String PREFS_NAME = "muted_threads";

    private ThreadMutes() {
    }

    /** durationSeconds of NO_DURATION mutes until the user turns notifications back on. */
    public static void mute(Context context, long threadKey, int durationSeconds) {
        long until = durationSeconds == MuteThreadActivity.NO_DURATION
                ? Long.MAX_VALUE
                : System.currentTimeMillis() + durationSeconds * 1000L;
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong(Long.toString(threadKey), until).apply();
    }

    public static boolean isMuted(Context context, long threadKey) {
        long until = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getLong(Long.toString(threadKey), 0L);
        return until > System.currentTimeMillis();
    }
}
