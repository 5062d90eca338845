package X;

/**
 * The rotation detector's state for the drag-and-drop target: the focus (A02, A03), the start,
 * previous and current pointer vectors (A04/A05, A06/A07, A00/A01), the touch-size average
 * (A08) with its bounds (A09, A0A), its trend (A0C since A0D), the smallest touch size (A0F),
 * the smallest span that rotates (A0B), and whether it is rotating (A0E).
 */
public final class _1T7 {
    public float A00;
    public float A01;
    public float A02;
    public float A03;
    public float A04;
    public float A05;
    public float A06;
    public float A07;
    public float A08 = Float.NaN;
    public float A09 = Float.NaN;
    public float A0A = Float.NaN;
    public final int A0B;
    public int A0C;
    public long A0D;
    public boolean A0E;
    public final float A0F;

    public _1T7(int minSpan, float minTouchSize) {
        this.A0B = minSpan;
        this.A0F = minTouchSize;
    }
}
