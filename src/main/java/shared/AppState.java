package shared;

/** The app's state shared by the widgets. */
public final class AppState {
    public static final AppState instance = new AppState();
    public final ClientSession client = new ClientSession();

    private AppState() {
    }
}
