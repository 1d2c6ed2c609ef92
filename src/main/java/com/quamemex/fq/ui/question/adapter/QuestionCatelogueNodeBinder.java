/*
 * Binds category nodes of a tree list. Each row shows the QuestionCatalogueBean's category name
 * and an arrow whose rotation reflects whether the node is expanded. The nested ViewHolder looks
 * up the row's views once when it is created, and bindView only updates them.
 */
package com.quamemex.fq.ui.question.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.QuestionCatalogueBean;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class QuestionCatelogueNodeBinder extends TreeViewBinder<QuestionCatelogueNodeBinder.ViewHolder> {
    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        // The rotation is reset and the down arrow is set again before the expand state is
        // applied. An expanded node turns the arrow 180 degrees, and a collapsed node keeps it at
        // 0.
        holder.ivArrow.setRotation(0);
        holder.ivArrow.setImageResource(R.drawable.icon_arrow_down);
        int rotateDegree = node.isExpand() ? 180 : 0;
        holder.ivArrow.setRotation(rotateDegree);
        // Every node handed to this binder must hold a QuestionCatalogueBean. Any other content
        // type fails the cast with a ClassCastException.
        QuestionCatalogueBean catalogueBean= (QuestionCatalogueBean) node.getContent();
        holder.tvTitle.setText(catalogueBean.getCategoryName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_catalogue_item;
    }

    /**
     * Caches four views found once per created row. line and rlRootView are exposed through
     * getters only, and bindView does not touch them.
     */
    public static class ViewHolder extends TreeViewBinder.ViewHolder {
        private ImageView ivArrow;
        private TextView tvTitle;
        private View line;
        private View rlRootView;

        public ViewHolder(View rootView) {
            super(rootView);
            this.ivArrow = rootView.findViewById(R.id.iv_arrow);
            this.tvTitle = rootView.findViewById(R.id.tv_title);
            this.line=rootView.findViewById(R.id.viewLine);
            this.rlRootView=rootView.findViewById(R.id.rl_root);
        }


        public ImageView getIvArrow() {
            return ivArrow;
        }

        /**
         * Returns the same view that bindView fills with the category name.
         */
        public TextView getTvName() {
            return tvTitle;
        }

        public View getLine() {
            return line;
        }

        public View getRlRootView() {
            return rlRootView;
        }
    }

}
