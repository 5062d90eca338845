package common;

/**
 * How a popup video's data arrives, with its logged value.
 */
public enum StreamingType {
    PROGRESSIVE_DOWNLOAD("progressive"),
    DASH("dash");

    public final String value;

    StreamingType(String value) {
        this.value = value;
    }
}
