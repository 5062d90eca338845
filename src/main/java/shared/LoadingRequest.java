package shared;

/** What a LoadingIndicator is asked to show, and how far down (in pixels) to move it. */
public class LoadingRequest {
    public final IndicatorType indicatorType;
    public final float translationY;

    public LoadingRequest(IndicatorType indicatorType, float translationY) {
        this.indicatorType = indicatorType;
        this.translationY = translationY;
    }
}
