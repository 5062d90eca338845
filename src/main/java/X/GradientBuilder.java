package X;

/**
 * Builds the colours of a two-tone gradient: the background colour, then the foreground of the
 * given stops. stops holds {background, foreground}, or {foreground, background} when the
 * foreground's range runs backwards (start after end).
 */
public final class GradientBuilder {
    public final int[] stops;

    public GradientBuilder(GradientStops foreground, int background) {
        if (foreground.start > foreground.end) {
            this.stops = new int[] {foreground.color, background};
        } else {
            this.stops = new int[] {background, foreground.color};
        }
    }
}
