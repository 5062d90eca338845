package X;

/**
 * Listens to the actions chosen in the in-app browser's bottom bar.
 */
public interface BondiActionListener {
}
