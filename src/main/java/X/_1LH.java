package X;

/**
 * Hears that the activity went to the background.
 */
public interface _1LH {
    void AW0();
}
