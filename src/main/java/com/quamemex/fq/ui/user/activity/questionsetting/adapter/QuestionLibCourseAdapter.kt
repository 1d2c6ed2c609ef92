/*
 * Shows the flattened course tree as one list. Branch nodes use the tree layout with an expand
 * arrow, and leaf nodes use the adapter's default layout. Rows are indented by node level, and the
 * name comes from either UserCourse or QuestionVersion.
 */
package com.quamemex.fq.ui.user.activity.questionsetting.adapter

import android.view.View
import android.view.ViewGroup
import com.quamemex.fq.R
import com.welvoria.git.lib.tree.TreeNode
import com.welvoria.ll.git.base_logic.bean.question.QuestionVersion
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.mvvm.extras.getRDimenPx
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.welvoria.ll.git.mvvm.recycler.QuickAdapter

class QuestionLibCourseAdapter : QuickAdapter<TreeNode>(R.layout.item_que_lib_course) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Leaf nodes and positions with no item fall back to the superclass view type.
        if (item == null || item.isLeaf) return super.getItemViewType(position)

        return R.layout.item_que_lib_course_tree
    }

    override fun convert(holder: BaseViewHolder, item: TreeNode?, position: Int) {
        item?.let {
            // 缩进
            (holder.getView<View>(R.id.ll_margin).layoutParams as ViewGroup.MarginLayoutParams).marginStart = item.getRDimenPx(R.dimen.dp_20) * (item.level - 1)

            when (item) {
                is UserCourse -> {
                    holder.setText(R.id.tv_name, item.courseName)
                    // Only non-leaf courses have the arrow set, up when expanded and down when
                    // collapsed; leaf rows never touch iv_arrow.
                    if (!item.isLeaf) holder.setImageResource(R.id.iv_arrow, if (item.isExpand) R.mipmap.ic_expand_up else R.mipmap.ic_expand_down)
                }
                is QuestionVersion -> {
                    holder.setText(R.id.tv_name, item.versionName)
                }
            }
        }
    }
}
