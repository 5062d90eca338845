package X;

/**
 * Helper for the fixed actions of the in-app browser's bottom bar.
 */
public class BondiStaticActionHelper {
}
