package shared;

import android.view.View;

import com.facebook.browser.lite.widget.MenuItemTextZoomView;

/**
 * Click on a text-zoom button: the handler carries out the item's action, then the view's
 * listener, if any, is told.
 */
public final class TextZoomClickListener implements View.OnClickListener {
    private final MenuItemTextZoomView view;
    private final MenuActionHandler handler;
    private final MenuItemState item;

    public TextZoomClickListener(MenuItemTextZoomView view, MenuActionHandler handler, MenuItemState item) {
        this.view = view;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        handler.onMenuAction(item);
        TextZoomListener listener = view.listener;
        if (listener != null) {
            listener.onTextZoomClicked(item);
        }
    }
}
