package shared;

/** The client's settings. */
public class ClientSettings {
    public final SettingValues values = new SettingValues();
}
