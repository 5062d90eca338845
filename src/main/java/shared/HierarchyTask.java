package shared;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Captures the view hierarchy under one root: every collector records its facts about each view,
 * down to the options' maxDepth. The result is in capture, the messages and errors in log.
 */
public final class HierarchyTask {
    public final TaskLog log = new TaskLog();
    public HierarchyCapture capture;
    private final View root;
    private final HierarchyOptions options;
    private final LauncherTaskCallback callback;
    private final ExtensionRegistry registry;
    private final List<NodeCollector> collectors;

    /** The callback may be null; collectors holds NodeCollectors. */
    public HierarchyTask(View root, HierarchyOptions options, LauncherTaskCallback callback,
            ExtensionRegistry registry, List collectors) {
        this.root = root;
        this.options = options;
        this.callback = callback;
        this.registry = registry;
        this.collectors = new ArrayList<NodeCollector>(collectors);
    }

    /** Runs the capture on the calling thread, which should be the UI thread. */
    public void onPreExecute() {
        StringBuilder extensions = new StringBuilder("Extensions:");
        for (ExtensionKey key : registry.keys()) {
            extensions.append(' ').append(key.name);
        }
        log.messages.add(extensions.toString());
        if (root == null) {
            log.messages.add("ERROR: No root view to capture.");
            capture = new HierarchyCapture(null);
        } else {
            capture = new HierarchyCapture(captureNode(root, 0));
        }
        if (callback != null) {
            callback.onTaskComplete(new TaskOutput(log, capture, new ArrayList()));
        }
    }

    private HierarchyNode captureNode(View view, int depth) {
        HierarchyNode node = new HierarchyNode();
        for (NodeCollector collector : collectors) {
            try {
                collector.collect(view, node, depth);
            } catch (RuntimeException | OutOfMemoryError e) {
                // One failing collector leaves the rest of the capture intact.
                log.errors.add(e);
            }
        }
        if (view instanceof ViewGroup && depth < options.maxDepth) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                node.children.add(captureNode(group.getChildAt(i), depth + 1));
            }
        }
        return node;
    }
}
