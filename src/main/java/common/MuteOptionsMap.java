package common;

import com.facebook.lite.notification.messaging.MuteThreadActivity;

import java.util.LinkedHashMap;

/**
 * The mute dialog's choices, in the order shown: each label to its duration in seconds, or
 * NO_DURATION for "until turned back on".
 */
public final class MuteOptionsMap extends LinkedHashMap<String, Integer> {
    public MuteOptionsMap(MuteThreadActivity activity) {
        put(MuteThreadActivity.label15Minutes, 15 * 60);
        put(MuteThreadActivity.label1Hour, 60 * 60);
        put(MuteThreadActivity.label8Hours, 8 * 60 * 60);
        put(MuteThreadActivity.label24Hours, 24 * 60 * 60);
        put(MuteThreadActivity.labelUntilTurnedOn, MuteThreadActivity.NO_DURATION);
    }
}
