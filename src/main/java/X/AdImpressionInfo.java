package X;

/**
 * Where an ad sits in a list, in content coordinates (-1 when not known yet), and the data its
 * audit event carries.
 */
public class AdImpressionInfo {
    public int startOffset = -1;
    public int endOffset = -1;
    /** Added to positions reported for the ad, e.g. the height of what precedes the list. */
    public int baseOffset;
    public String trackingData;
    public String extraData;
}
