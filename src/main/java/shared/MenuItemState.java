package shared;

/**
 * One item of a menu: the action it stands for and whether it can be chosen now.
 */
public final class MenuItemState {
    public final String action;
    public boolean enabled;

    public MenuItemState(String action, boolean enabled) {
        this.action = action;
        this.enabled = enabled;
    }
}
