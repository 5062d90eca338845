package X;

import android.media.MediaPlayer;

/**
 * The app's audio clip player (A0A while a clip is loaded). A07 pauses it and keeps the position
 * (A02); A0C marks a clip that was stopped on purpose and does not come back on resume.
 */
public final class _0Gv {
    public volatile MediaPlayer A0A;
    public volatile boolean A0C;
    public volatile int A02;

    /** Pauses playback; position 0 keeps where it stopped, stop also marks it as stopped. */
    public void A07(int position, boolean stop) {
        MediaPlayer player = A0A;
        if (player == null) {
            return;
        }
        try {
            A02 = position > 0 ? position : player.getCurrentPosition();
            if (player.isPlaying()) {
                player.pause();
            }
        } catch (IllegalStateException e) {
            A02 = 0;
        }
        if (stop) {
            A0C = true;
        }
    }

    /** Starts the clip again. */
    public static void A01(MediaPlayer player, _0Gv audio) {
        try {
            player.start();
            audio.A0C = false;
        } catch (IllegalStateException e) {
            audio.A0A = null;
        }
    }
}
