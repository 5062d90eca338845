package X;

/** One colour laid over part of a gradient, from start to end percent of its length. */
public final class GradientStops {
    public final Integer start;
    public final Integer end;
    public final int color;

    public GradientStops(Integer start, Integer end, int color) {
        this.start = start;
        this.end = end;
        this.color = color;
    }
}
