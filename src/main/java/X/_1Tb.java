package X;

/**
 * A callback that gets one result.
 */
public interface _1Tb {
    void AXp(Object result);
}
