package shared;

import android.view.View;

/**
 * Records some facts about a view into its node; depth is 0 for the root.
 */
public interface NodeCollector {
    void collect(View view, HierarchyNode node, int depth);
}
