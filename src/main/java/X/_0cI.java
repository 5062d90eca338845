package X;

/**
 * Hears when the top screen of a screen stack changes; the new top may be null.
 */
public interface _0cI {
    void A00(_0fb top);
}
