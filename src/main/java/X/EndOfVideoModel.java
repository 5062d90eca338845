package X;

/**
 * What a video's end screen shows: a button (text and action), a secondary button and an image.
 */
public final class EndOfVideoModel {
    public final boolean hasCta;
    public final String ctaText;
    public final Number ctaAction;
    public final String secondaryText;
    public final Number secondaryAction;
    public final String imageUrl;
    public final Short imageWidth;

    public EndOfVideoModel(boolean hasCta, String ctaText, Number ctaAction, String secondaryText,
            Number secondaryAction, String imageUrl, Short imageWidth) {
        this.hasCta = hasCta;
        this.ctaText = ctaText;
        this.ctaAction = ctaAction;
        this.secondaryText = secondaryText;
        this.secondaryAction = secondaryAction;
        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;
    }
}
