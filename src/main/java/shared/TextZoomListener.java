package shared;

/**
 * Told after a text-zoom button was used, so the menu can show the new state.
 */
public interface TextZoomListener {
    void onTextZoomClicked(MenuItemState item);
}
