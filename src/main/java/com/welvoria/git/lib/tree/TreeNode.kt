package com.welvoria.git.lib.tree

/**
 * A node of a tree shown as a flat list (one row per visible node): [level] 1 for a root,
 * [isExpand] whether its children are shown. Clicking a row ([onClickNode]) opens or closes its
 * branch in the list that holds the rows.
 */
open class TreeNode {

    private val childNodes = ArrayList<TreeNode>()

    /** 1 for a root, its parent's level + 1 below. */
    var level = 1

    var isExpand = false

    val isLeaf: Boolean
        get() = childNodes.isEmpty()

    fun addChild(child: TreeNode) {
        relevel(child, level + 1)
        childNodes.add(child)
    }

    private fun relevel(node: TreeNode, newLevel: Int) {
        node.level = newLevel
        for (c in node.childNodes) relevel(c, newLevel + 1)
    }

    fun clearChildren() {
        childNodes.clear()
    }

    /**
     * The row of this node at [position] in [data] was clicked. A branch opens (its visible
     * descendants are inserted after it; with [expandAll] every descendant branch opens too) or
     * closes (its descendants' rows are removed); a leaf changes nothing. [call] gets this node,
     * how many rows were inserted or removed (0 for a leaf), whether it opened, and the rows to
     * redraw.
     */
    fun onClickNode(
        data: MutableList<TreeNode>,
        position: Int,
        expandAll: Boolean,
        call: (clickNode: TreeNode, changeSize: Int, expand: Boolean, changePosArr: List<Int>) -> Unit
    ) {
        if (isLeaf) {
            call(this, 0, false, emptyList())
            return
        }
        if (isExpand) {
            isExpand = false
            var removed = 0
            val from = position + 1
            while (from < data.size && data[from].level > level) {
                data.removeAt(from)
                removed++
            }
            call(this, removed, false, listOf(position))
        } else {
            isExpand = true
            val rows = ArrayList<TreeNode>()
            collectVisible(this, rows, expandAll)
            data.addAll(position + 1, rows)
            call(this, rows.size, true, listOf(position))
        }
    }

    private fun collectVisible(node: TreeNode, out: MutableList<TreeNode>, expandAll: Boolean) {
        for (child in node.childNodes) {
            out.add(child)
            if (child.isLeaf) continue
            if (expandAll) child.isExpand = true
            if (child.isExpand) collectVisible(child, out, expandAll)
        }
    }
}
