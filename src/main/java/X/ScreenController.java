package X;

/**
 * The app's screens as the views reach them: their action dispatcher.
 */
public final class ScreenController {
    public final ScreenActionDispatcher actionDispatcher = new ScreenActionDispatcher();
}
