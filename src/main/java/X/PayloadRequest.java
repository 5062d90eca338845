package X;

/**
 * A request for a screen payload; GarvoriaPayloadRequest is the kind this app makes.
 */
public interface PayloadRequest {
}
