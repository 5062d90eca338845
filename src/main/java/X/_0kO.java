package X;

/**
 * A text field of the app's own screens; the activity hides and shows the keyboard for it.
 */
public interface _0kO {
}
