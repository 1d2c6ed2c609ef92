/*
 * Binds sub-course rows for the tree view library. Each node's content is a SubCourseBean. Rows
 * flagged with the parent style show only a dot beside the title; other rows show the duration and
 * a 1-based index.
 */
package com.quamemex.fq.ui.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.SubCourseBean;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.MusicPlayingIcon;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class SubCourseNodeBinder extends TreeViewBinder<SubCourseNodeBinder.ViewHolder> {
    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        // Every node bound here must carry a SubCourseBean; otherwise the cast throws
        // ClassCastException.
        SubCourseBean data = (SubCourseBean) node.getContent();
        if (data.isShowParentStyleFlag()) {
            holder.tvTime.setVisibility(View.GONE);
            holder.tvIndex.setVisibility(View.GONE);
            holder.tvHot.setVisibility(View.VISIBLE);
        } else {
            holder.tvHot.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvTime.setText(TimeUtil.secToTime(data.getDuration()));
            // indexNo is 0-based, so indexNo 0 shows "1".
            holder.tvIndex.setText(String.valueOf(data.getIndexNo() + 1));
        }
        holder.tvTitle.setText(data.getTitle());
    }
    /**
     * Looks up the row's views once per holder; bindView uses the title, index, time and dot
     * views.
     */
    public class ViewHolder extends TreeViewBinder.ViewHolder{
        public TextView tvTitle,tvIndex;
        public MusicPlayingIcon music;
        public TextView tvTryListener,tvTime;
        public RelativeLayout relativeLayout;
        public TextView tvHot;
        public ViewHolder(View rootView) {
            super(rootView);
            this.tvTitle=rootView.findViewById(R.id.tv_title);
            this.tvIndex=rootView.findViewById(R.id.tv_index);
            this.music=rootView.findViewById(R.id.music_play);
            this.tvTryListener=rootView.findViewById(R.id.tv_try_listener);
            this.tvTime=rootView.findViewById(R.id.tv_time);
            this.relativeLayout=rootView.findViewById(R.id.rl_root);
            // tvHot is the view with id tv_dot.
            this.tvHot = rootView.findViewById(R.id.tv_dot);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_courser;
    }
}
