package X;

/**
 * Where a FeO2 client controller gets attribute values that are not fetched on the device.
 */
public interface AttributeSource {
}
