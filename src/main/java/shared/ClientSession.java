package shared;

/** The client as the UI reads it. */
public class ClientSession {
    public final ClientSettings settings = new ClientSettings();
}
