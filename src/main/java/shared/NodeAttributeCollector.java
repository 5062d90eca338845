package shared;

import android.content.res.Resources;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

/**
 * Records a view's class, resource name, text, content description and visibility; on the root
 * also whether the window probably shows a camera.
 */
public final class NodeAttributeCollector implements NodeCollector {
    @Override
    public void collect(View view, HierarchyNode node, int depth) {
        Map<NodeDataKey, Object> store = node.metadata.store;
        store.put(NodeDataKey.CLASS_NAME, view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                store.put(NodeDataKey.RESOURCE_NAME, view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                // An id made in code has no name.
            }
        }
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            store.put(NodeDataKey.TEXT, ((TextView) view).getText().toString());
        }
        if (view.getContentDescription() != null) {
            store.put(NodeDataKey.CONTENT_DESCRIPTION, view.getContentDescription().toString());
        }
        store.put(NodeDataKey.VISIBLE, view.getVisibility() == View.VISIBLE);
        if (depth == 0) {
            store.put(NodeDataKey.IS_PROBABLY_ANDROID_CAMERA_WINDOW,
                    hasFullSizePreview(view, view.getWidth(), view.getHeight()));
        }
    }

    /** A camera shows its preview in a SurfaceView or TextureView as large as the window. */
    private static boolean hasFullSizePreview(View view, int width, int height) {
        if ((view instanceof SurfaceView || view instanceof TextureView) && width > 0
                && view.getWidth() == width && view.getHeight() == height) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasFullSizePreview(group.getChildAt(i), width, height)) {
                    return true;
                }
            }
        }
        return false;
    }
}
