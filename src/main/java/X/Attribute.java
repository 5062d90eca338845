package X;

import android.content.Context;

import java.util.concurrent.Future;

/**
 * A piece of information about the device or user that a FeO2 request can carry.
 */
public interface Attribute {
    String getName();

    /** How it goes into a verifier: 0 left out, 1 name only, 2 name and value. */
    Integer getVisibility();

    boolean isSupported(Context context);

    /**
     * Starts reading the value; requestValue is the value the request supplied, or null. The
     * future's value is the attribute's bytes.
     */
    Future<byte[]> fetch(Context context, Deadline deadline, byte[] requestValue);
}
