/*
 * Shows a list of courses in which each row is filled through data binding, gets a background
 * picked by course type and an up or down arrow, and holds its own nested list of nodes.
 * setNewData swaps in the course list and builds one NewNodeTreeAdapter per course, so the two
 * lists stay aligned by index. onBindViewHolder takes the tree adapter for its position, feeds it
 * that course's nodes, and sends each node click on to the OnChildNodeClickListener along with the
 * course info and row position. Row clicks go to OnItemClickListener through the binding's
 * callback variable.
 */
package com.quamemex.fq.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.databinding.ItemClassshopdetailcourseadapterBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClassShopDetailCourseAdapter extends RecyclerView.Adapter<ClassShopDetailCourseAdapter.MyViewHolder> {
    private List<EntityShopDetailBean.CoursesBean> datas;
    private ClassShopDetailCourseAdapter.OnItemClickListener callBack;
    /**
     * One entry per course, at the same index as the course in datas.
     */
    private List<NewNodeTreeAdapter> nodeTreeAdapters = new ArrayList<>();
    private OnChildNodeClickListener clickListener;

    public void setNewData(List<EntityShopDetailBean.CoursesBean> data) {
        // Null or empty input is ignored, so the previous courses and tree adapters stay in place.
        // An empty list cannot clear the view this way.
        if (data != null && data.size() > 0) {
            this.datas = data;
            notifyDataSetChanged();
            // Each call drops the old tree adapters and makes a new one for every course. Entry i
            // therefore always belongs to course i, as long as both lists come from the same call.
            nodeTreeAdapters.clear();
            for (int i = 0; i < datas.size(); i++) {
                nodeTreeAdapters.add(new NewNodeTreeAdapter());
            }
        }
    }

    public void setCallBack(OnItemClickListener callBack) {
        this.callBack = callBack;
    }

    public void setChildNodeClickCallBack(OnChildNodeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemClassshopdetailcourseadapterBinding binding=DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_classshopdetailcourseadapter,parent,false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassShopDetailCourseAdapter.MyViewHolder holder, int position) {
        holder.binding.setData(datas.get(position));
        holder.binding.setCallback(callBack);
        holder.binding.setPosition(position);
        setBg(datas.get(position), holder);
        // The same tree adapter instance is reused each time this position is bound. The lookup
        // relies on nodeTreeAdapters having at least as many entries as datas.
        NewNodeTreeAdapter treeAdapter = nodeTreeAdapters.get(position);
        treeAdapter.setOnClickTreeListener(new com.quamemex.fq.listener.OnClickTreeListener() {
            @Override
            public void onClickTree(Node node) {
                // clickListener must be set through setChildNodeClickCallBack before any node is
                // clicked. Otherwise this call throws a NullPointerException. The position is the
                // one captured when the row was bound.
                clickListener.OnChildNodeClick(datas.get(position).getCourseInfoBean(), node, position);
            }
        });
        holder.binding.list.setAdapter(treeAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(holder.binding.list.getItemAnimator())).setSupportsChangeAnimations(false);
        // A course with null or no nodes does not call setNewData, so the tree adapter keeps
        // whatever data it already had.
        if (datas.get(position).getNodes() != null && datas.get(position).getNodes().size() > 0) {
            treeAdapter.setNewData(datas.get(position).getNodes());
        }
        // Applies the bound variables right away, so the row is measured with current data instead
        // of on the next frame.
        holder.binding.executePendingBindings();
    }

    private void setBg(EntityShopDetailBean.CoursesBean datasBean, MyViewHolder holder) {
        // Types 1, 2, 3 and 10 each get their own background. Any other value, for example 5,
        // falls back to the same background as type 1.
        switch (datasBean.getCourseType()) {
            case 1:
                holder.binding.type.setBackgroundResource(R.mipmap.shiping_bg);
                break;
            case 3:
                holder.binding.type.setBackgroundResource(R.mipmap.zhibo_bg);
                break;
            case 2:
                holder.binding.type.setBackgroundResource(R.mipmap.yinping_bg);
                break;
            case 10:
                holder.binding.type.setBackgroundResource(R.mipmap.tiku_bg);
                break;
            default:
                holder.binding.type.setBackgroundResource(R.mipmap.shiping_bg);
                break;
        }
        if (datasBean.isShowList()) {
            holder.binding.ivArrow.setImageResource(R.drawable.icon_arrow_up);
        } else {
            holder.binding.ivArrow.setImageResource(R.drawable.icon_arrow_down);
        }
    }

    @Override
    public int getItemCount() {
        // Before the first non-empty setNewData, datas is null and the list shows no rows.
        return datas == null ? 0 : datas.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ItemClassshopdetailcourseadapterBinding binding;

        public MyViewHolder(ItemClassshopdetailcourseadapterBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(EntityShopDetailBean.CoursesBean coursesBean, int position);
    }

    public interface OnChildNodeClickListener {
        /**
         * grouPostion is the adapter position of the course row that holds the clicked node.
         */
        void OnChildNodeClick(CourseInfoBean bean, Node node, int grouPostion);
    }
}
