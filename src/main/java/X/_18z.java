package X;

/**
 * An inline video in a screen. The activity pauses it (AkP) and saves whether it played (A0q),
 * and on resume plays it from a position (A1C) or clears its background. A0D and A0F tell the
 * video's holder that it stopped or shows again.
 */
public interface _18z extends _18y {
    /** Whether inline videos log their pause and resume. */
    boolean A0P = false;

    boolean A0q();

    void AkP();

    VideoExtraConfig getExtraConfig();

    void A1C(int positionMs, boolean fromUser, boolean resume);

    void setBackgroundColor(int color);

    /** The video stopped with the activity: its position is kept for later. */
    static void A0D(_18z player) {
        if (A0P) {
            android.util.Log.d("InlineVideo", "paused " + player.getVideoId());
        }
    }

    /** The video shows again; fromUser tells a user's own action from a resume. */
    static void A0F(_18z player, boolean fromUser) {
        if (A0P) {
            android.util.Log.d("InlineVideo", "shown " + player.getVideoId() + (fromUser ? " by user" : ""));
        }
    }
}
