/*
 * Shows a fixed list of nine rows, all of the CONTEXT type. Each row inflates
 * item_criticism_context, whose views ButterKnife binds into CriticismContextHolder.
 * onBindViewHolder puts no data into those views, and the row count is fixed at nine regardless of
 * mList.
 */
package com.quamemex.fq.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.NiceImageView;

import java.util.ArrayList;

public class MyCriticismAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<String> mList;
    private Context context;
    /**
     * View type ids. getItemViewType only ever returns CONTEXT.
     */
    private int COURSE_MESSAGE = 0, CONTEXT = 1;

    public MyCriticismAdapter(Context context, ArrayList<String> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only CONTEXT gets a holder. Any other type would return null, but getItemViewType always
        // answers CONTEXT, so that path is never reached.
        if(viewType== CONTEXT){
            View view= LayoutInflater.from(context).inflate(R.layout.item_criticism_context,parent,false);
            viewHolder=new CriticismContextHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CriticismContextHolder) {

            CriticismContextHolder criticismContextHolder = (CriticismContextHolder) holder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return CONTEXT;
    }

    @Override
    public int getItemCount() {
        // The count is a constant nine, independent of mList's size.
        return 9;
    }

    class CourseMessageHolder extends RecyclerView.ViewHolder {
        public CourseMessageHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class CriticismContextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.criticism_head)
        NiceImageView criticismHead;
        @BindView(R.id.criticism_name)
        TextView criticismName;
        @BindView(R.id.criticism_time)
        TextView criticismTime;
        @BindView(R.id.criticism_context)
        TextView criticismContext;
        @BindView(R.id.criticism_share)
        RelativeLayout criticismShare;
        @BindView(R.id.criticism_criticism)
        RelativeLayout criticismCriticism;
        @BindView(R.id.criticism_zan)
        RelativeLayout criticismZan;


        public CriticismContextHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView through the holder's view
            // binding class, throwing if a required view is missing.
            ButterKnife.bind(this,itemView);
        }
    }
}
