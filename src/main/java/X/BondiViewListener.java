package X;

/**
 * Listens to the views of the in-app browser's bottom bar.
 */
public interface BondiViewListener {
}
