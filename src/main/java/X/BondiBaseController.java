package X;

/**
 * Base of the controllers of the in-app browser's bottom ("Bondi") bar.
 */
public abstract class BondiBaseController {
}
