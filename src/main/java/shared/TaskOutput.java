package shared;

import java.util.List;

/**
 * What one capture produced: its log, its root node (null when nothing was captured) and any
 * extra results.
 */
public final class TaskOutput {
    public final TaskLog log;
    public final HierarchyNode rootNode;
    public final List extras;

    public TaskOutput(TaskLog log, HierarchyCapture capture, List extras) {
        this.log = log;
        this.rootNode = capture == null ? null : capture.root;
        this.extras = extras;
    }
}
