/*
 * Binds chapter rows of a tree list. Each row shows the chapter name taken from the node's
 * ChapterInfoBean and a down-arrow icon, rotated to point up when the node is expanded.
 */
package com.quamemex.fq.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.ChapterInfoBean;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class ChapterNodeBinder extends TreeViewBinder<ChapterNodeBinder.ViewHolder> {

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        // Rows are reused, so the arrow is reset on each bind before the expand state is applied:
        // an expanded node gets 180 degrees and a collapsed one gets 0.
        holder.ivArrow.setRotation(0);
        holder.ivArrow.setImageResource(R.drawable.icon_arrow_down);

        int rotateDegree = node.isExpand() ? 180 : 0;
        holder.ivArrow.setRotation(rotateDegree);

        // Every node given to this binder must carry a ChapterInfoBean, or this cast throws.
        ChapterInfoBean dirNode = (ChapterInfoBean) node.getContent();
        holder.tvTitle.setText(dirNode.getChapterName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chapter_node;
    }


    /**
     * Holds the arrow and title views, looked up once per inflated row.
     */
    public static class ViewHolder extends TreeViewBinder.ViewHolder {
        private ImageView ivArrow;
        private TextView tvTitle;

        public ViewHolder(View rootView) {
            super(rootView);
            this.ivArrow = rootView.findViewById(R.id.iv_arrow);
            this.tvTitle = rootView.findViewById(R.id.tv_title);
        }

        public ImageView getIvArrow() {
            return ivArrow;
        }

        public TextView getTvName() {
            return tvTitle;
        }
    }

}
