package X;

/**
 * Hears taps outside a focused text field.
 */
public interface _1TB {
}
