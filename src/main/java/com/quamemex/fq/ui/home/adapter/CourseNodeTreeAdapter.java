/*
 * Lists Node rows, inflating item_course_node_tree for each one. The row binding is fetched, but
 * no data is set on it.
 */
package com.quamemex.fq.ui.home.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.databinding.ItemCourseNodeTreeBinding;

public class CourseNodeTreeAdapter extends BaseQuickAdapter<Node, BaseViewHolder> {


    public CourseNodeTreeAdapter() {
        super(R.layout.item_course_node_tree);
    }

    @Override
    protected void convert(BaseViewHolder helper, Node item) {
        // No variables are set on this binding, so rows show only the layout's default content.
        ItemCourseNodeTreeBinding binding = DataBindingUtil.bind(helper.itemView);

    }
}
