package X;

/**
 * A function of two arguments.
 */
public interface _0Kt {
    Object invoke(Object first, Object second);
}
