package shared;

import android.util.SparseBooleanArray;

import com.facebook.lite.qpl.QPLMarkerConfig;

/**
 * The markers whose events are logged as must-have, as the marker config lists them.
 */
public final class MarkerRegistry {
    public static final SparseBooleanArray sSampledMarkers = QPLMarkerConfig.mustHaveMarkers;

    private MarkerRegistry() {
    }
}
