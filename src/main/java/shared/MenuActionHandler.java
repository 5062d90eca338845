package shared;

/**
 * Carries out the action of a chosen menu item.
 */
public interface MenuActionHandler {
    void onMenuAction(MenuItemState item);
}
