package shared;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the root view into a bitmap; views below the root and views not laid out get none.
 */
public final class NodeCaptureCollector implements NodeCollector {
    @Override
    public void collect(View view, HierarchyNode node, int depth) {
        if (depth != 0 || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        node.metadata.store.put(NodeDataKey.SCREEN_CAPTURE, bitmap);
    }
}
