package X;

/**
 * A payload request for one screen spec. Bundled requests are for app ids shipped with the app;
 * their payloads are kept in bundle files instead of being fetched for each screen.
 */
public final class GarvoriaPayloadRequest implements PayloadRequest {
    public final GarvoriaScreenSpec spec;
    public final boolean isBundled;

    public GarvoriaPayloadRequest(GarvoriaScreenSpec spec, boolean isBundled) {
        this.spec = spec;
        this.isBundled = isBundled;
    }

    public static GarvoriaPayloadRequest create(GarvoriaScreenSpec spec) {
        return new GarvoriaPayloadRequest(spec, PrepackagedManifest.INSTANCE.isBundled(spec.appId));
    }
}
