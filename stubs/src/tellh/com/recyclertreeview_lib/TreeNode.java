// Stand-in for RecyclerTreeView (tellh.com.recyclertreeview_lib, not served):
// a node of the tree: its content, its parent and children, and whether it is expanded.
package tellh.com.recyclertreeview_lib;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T extends LayoutItemType> {

    private final T content;
    private TreeNode parent;
    private final List<TreeNode> childList = new ArrayList<>();
    private boolean isExpand;

    public TreeNode(T content) {
        this.content = content;
    }

    public TreeNode addChild(TreeNode node) {
        childList.add(node);
        node.parent = this;
        return this;
    }

    public T getContent() {
        return content;
    }

    public TreeNode getParent() {
        return parent;
    }

    public List<TreeNode> getChildList() {
        return childList;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    /** Flips expanded / collapsed; returns the new state. */
    boolean toggle() {
        isExpand = !isExpand;
        return isExpand;
    }

    void collapse() {
        isExpand = false;
    }
}
