package X;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the videos remember across screens: each video's last position (A03) and whether sound
 * is on (A05).
 */
public final class _0xl {
    public static final Map<String, Integer> positions = new ConcurrentHashMap<>();
    public static volatile boolean audible;

    private _0xl() {
    }

    public static void A03(String videoId, int positionMs) {
        if (videoId != null) {
            positions.put(videoId, positionMs);
        }
    }

    public static void A05(boolean isAudible) {
        audible = isAudible;
    }
}
