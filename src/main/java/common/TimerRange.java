package common;

/**
 * A range of timer values (for example seconds), first and last included.
 */
public final class TimerRange extends IntBounds {
    public TimerRange(int first, int last) {
        super(first, last);
    }
}
