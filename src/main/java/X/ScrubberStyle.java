package X;

/** Sizes of the date label that a DateScrubber shows beside its thumb, in dp and sp. */
public final class ScrubberStyle {
    public float textSizeSp = 14.0f;
    public float horizontalPaddingDp = 16.0f;
    public float verticalPaddingDp = 8.0f;
    /** The gap between the label and the thumb. */
    public float marginDp = 12.0f;
}
