package X;

/**
 * Told about each screen payload once it has been parsed.
 */
public interface GarvoriaPayloadListener {
    void onPayloadParsed(GarvoriaScreenSpec spec, int screenId, Object payload);
}
