package X;

/**
 * Controls the in-app browser's bottom toolbar.
 */
public class BottomToolbarController {
}
