// Stand-in for RecyclerTreeView (tellh.com.recyclertreeview_lib, not served):
// shows a tree in a RecyclerView: the root nodes first; a tap on a node with children inserts them below it
// (expand) or removes its shown descendants (collapse), unless the OnTreeNodeListener's onClick returns true.
// Each row is made by the binder whose layout is the one the node's content names.
package tellh.com.recyclertreeview_lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<? extends TreeViewBinder> viewBinders;
    private final List<TreeNode> displayNodes = new ArrayList<>();
    private OnTreeNodeListener onTreeNodeListener;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        addDisplayNodes(nodes);
    }

    /** The nodes, and the children of expanded ones, in display order. */
    private void addDisplayNodes(List<TreeNode> nodes) {
        if (nodes == null) {
            return;
        }
        for (TreeNode node : nodes) {
            displayNodes.add(node);
            if (!node.isLeaf() && node.isExpand()) {
                addDisplayNodes(node.getChildList());
            }
        }
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    /** Shows a new list of root nodes. */
    public void refresh(List<TreeNode> treeNodes) {
        displayNodes.clear();
        addDisplayNodes(treeNodes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getContent().getLayoutId();
    }

    private TreeViewBinder binderFor(int layoutId) {
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == layoutId) {
                return binder;
            }
        }
        throw new IllegalStateException("no TreeViewBinder for layout " + layoutId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binderFor(viewType).provideViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0 || pos >= displayNodes.size()) {
                return;
            }
            TreeNode selectedNode = displayNodes.get(pos);
            if (onTreeNodeListener != null && onTreeNodeListener.onClick(selectedNode, holder)) {
                return;
            }
            if (selectedNode.isLeaf()) {
                return;
            }
            int positionStart = pos + 1;
            if (selectedNode.isExpand()) {
                int removed = removeShownDescendants(selectedNode, positionStart);
                selectedNode.toggle();
                notifyItemRangeRemoved(positionStart, removed);
            } else {
                selectedNode.toggle();
                List<TreeNode> shown = new ArrayList<>();
                collectShown(selectedNode.getChildList(), shown);
                displayNodes.addAll(positionStart, shown);
                notifyItemRangeInserted(positionStart, shown.size());
            }
        });
        TreeNode node = displayNodes.get(position);
        binderFor(node.getContent().getLayoutId()).bindView((TreeViewBinder.ViewHolder) holder, position, node);
    }

    private static void collectShown(List<TreeNode> nodes, List<TreeNode> out) {
        for (TreeNode node : nodes) {
            out.add(node);
            if (!node.isLeaf() && node.isExpand()) {
                collectShown(node.getChildList(), out);
            }
        }
    }

    /** Removes the rows of the node's descendants (they start at positionStart) and collapses them. */
    private int removeShownDescendants(TreeNode node, int positionStart) {
        int count = 0;
        while (positionStart < displayNodes.size() && isDescendant(displayNodes.get(positionStart), node)) {
            TreeNode removed = displayNodes.remove(positionStart);
            removed.collapse();
            count++;
        }
        return count;
    }

    private static boolean isDescendant(TreeNode node, TreeNode ancestor) {
        for (TreeNode p = node.getParent(); p != null; p = p.getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    public interface OnTreeNodeListener {
        /** true: the click is handled, the node is not expanded or collapsed. */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }
}
