package X;

/**
 * Instrumentation kinds the event handler can be told to run.
 */
public enum _0Gr {
    IMAGE_CALC_INSTRUMENT
}
