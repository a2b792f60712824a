/*
 * Keeps, in collect order, the elements of the collected nodes that the filter accepts, plus the
 * node's root.
 */
package unnamed;

import java.util.List;

public final class FilteredSelection {

    public final TreeRoot root;

    public final GrowableList selected;

    public FilteredSelection(TreeNode node, ElementFilter filter) {
        this.root = node.root;
        List l = TreeNode.collect(4, node);
        // Capacity equals the number of collected nodes, an upper bound on the accepted count.
        this.selected = new GrowableList(l.size());
        int size = l.size();
        for (int i = 0; i < size; i++) {
            TreeNode child = (TreeNode) l.get(i);
            if (filter.accepts(child.element)) {
                this.selected.add(child.element);
            }
        }
    }
}
