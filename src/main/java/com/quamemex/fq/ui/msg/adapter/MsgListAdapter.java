/*
 * Shows the list of conversations. setData stores the list of MsgUserVo, and each bind passes one
 * of them, along with the shared click callback, into the item_msg_list binding so the row layout
 * can report which conversation was tapped with onItemClick.
 */
package com.quamemex.fq.ui.msg.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.database.table.MsgUserVo;
import com.quamemex.fq.databinding.ItemMsgListBinding;

import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.MyViewHolder> {

    private List<MsgUserVo> datas;
    private OnItemClickListener callBack;

    public interface OnItemClickListener {
        void onItemClick(MsgUserVo vo);
    }

    public MsgListAdapter(OnItemClickListener callBack) {
        this.callBack = callBack;
    }

    /**
     * A null list is ignored and the previously shown list stays, unlike
     * MsgDetailListAdapter.setData, which stores null and empties the list.
     */
    public void setData(List<MsgUserVo> datas) {
        if (datas == null)return;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMsgListBinding listBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_msg_list, parent, false);
        return new MyViewHolder(listBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The same callback instance goes to every row; only the data variable changes from
        // position to position.
        holder.msgListBinding.setCallback(callBack);
        holder.msgListBinding.setData(datas.get(position));

    }

    @Override
    public int getItemCount() {
        return datas!=null?datas.size():0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemMsgListBinding msgListBinding;
        public MyViewHolder(ItemMsgListBinding msgListBinding) {
            super(msgListBinding.getRoot());
            this.msgListBinding = msgListBinding;
        }
    }
}
