/*
 * Lists the chapters of a replay video in a RecyclerView through data binding: each row's binding
 * receives the click callback, its position and its VideoBean.Parts, and the selected chapter's
 * title is drawn in red. setData replaces the list as a whole, and getDatas returns the same list
 * reference.
 */
package com.quamemex.fq.video.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.VideoBean;
import com.quamemex.fq.databinding.ItemReplayChapterBinding;

import java.util.List;

/**
 * 视频回放课程章节
 */
public class RePlayChapterListAdapter extends RecyclerView.Adapter<RePlayChapterListAdapter.MyViewHolder> {
    private OnItemClickListener callBack;
    //数据
    private List<VideoBean.Parts> datas;

    public void setData(List<VideoBean.Parts> parts) {
        // A null list is ignored and the previous data stays; otherwise the given list itself is
        // kept, so later changes to it appear after the next refresh.
        if(parts == null) {
            return;
        }
        this.datas = parts;
        notifyDataSetChanged();
    }

    public RePlayChapterListAdapter(OnItemClickListener callBack) {
        this.callBack = callBack;
    }

    public List<VideoBean.Parts> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReplayChapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_replay_chapter, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        {
            holder.binding.setCallback(callBack);
            holder.binding.setPosition(position);
            holder.binding.setData(datas.get(position));
            // The else branch resets the colour because a holder may be reused between a selected
            // and an unselected chapter.
            if (datas.get(position).isSelect()) {
                holder.binding.tvTitle.setTextColor(Color.parseColor("#EA425A"));
            } else {
                holder.binding.tvTitle.setTextColor(holder.binding.getRoot().getResources().getColor(R.color.text_color_333333));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero until setData receives a non-null list.
        return datas == null ? 0 : datas.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemReplayChapterBinding binding;
        public MyViewHolder(ItemReplayChapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public interface OnItemClickListener {
        void onItemClick(VideoBean.Parts item, int position);
    }
}
