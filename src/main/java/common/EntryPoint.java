package common;

import java.util.Locale;

/**
 * Where the user opened a video from.
 */
public enum EntryPoint {
    FEED,
    WATCH_AND_GO,
    NOTIFICATION,
    UNKNOWN;

    public String value() {
        return name().toLowerCase(Locale.US);
    }
}
