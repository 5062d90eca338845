/*
 * Stores a view's screen rectangle under BOUNDS, taking the top-left corner from
 * getLocationOnScreen and adding the view's current width and height.
 */
package shared;

import android.graphics.Rect;
import android.view.View;

/**
 * Records where a view is on screen.
 */
public final class NodeBoundsCollector implements NodeCollector {
    @Override
    public void collect(View view, HierarchyNode node, int depth) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        node.metadata.store.put(NodeDataKey.BOUNDS,
                new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight()));
    }
}
