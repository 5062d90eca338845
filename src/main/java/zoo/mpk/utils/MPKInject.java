package zoo.mpk.utils;

/**
 * Device data that the app hands to the remote config client.
 */
public interface MPKInject {
    /** The advertising id, or an empty string when none is known yet. */
    String getGaID();
}
