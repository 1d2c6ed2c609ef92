/*
 * Binds one conversation's messages to RecyclerView rows through data binding. Each row gets the
 * message, the logged-in user's ext info, the conversation's MsgUserVo and the click callback.
 * Emoji text is parsed into both the msg and msgRight views, and the orderState and
 * orderStateRight badges get a colour and label from the attached order's state. Every bind also
 * recomputes, across the whole list, which messages show a timestamp, marking one whenever more
 * than five minutes have passed since the last marked message.
 */
package com.quamemex.fq.ui.msg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.database.table.MsgUserVo;
import com.quamemex.fq.database.table.MsgVo;
import com.quamemex.fq.databinding.ItemMsgDetailBinding;
import com.lqr.emoji.MoonUtils;

import java.util.List;

public class MsgDetailListAdapter extends RecyclerView.Adapter<MsgDetailListAdapter.MyViewHolder> {

    /**
     * Held by reference from setData; setShowTimeShowTimeStamp writes showTime flags straight into
     * these same MsgVo objects.
     */
    private List<MsgVo> msgVos;
    private OnItemClickListener callBack;
    private MsgUserVo currentMsgUserVo;

    /**
     * Taken from the parent in onCreateViewHolder, which runs before any onBindViewHolder, so the
     * emoji parsing and badge colours always have a context.
     */
    private Context mContext;

    /**
     * Passed into each row's binding as the callback variable; reConnectWebsocket and reSend take
     * the affected message.
     */
    public interface OnItemClickListener {
        void onItemClick(MsgVo msgVo);

        //重连websocket
        void reConnectWebsocket(MsgVo vo);

        //重发消息
        void reSend(MsgVo msgVo);
    }

    public MsgDetailListAdapter(OnItemClickListener callBack, MsgUserVo currentMsgUserVo) {
        this.callBack = callBack;
        this.currentMsgUserVo = currentMsgUserVo;
    }

    /**
     * A null list is accepted; getItemCount then reports 0 and no row is bound. The whole list is
     * redrawn on each call.
     */
    public void setData(List<MsgVo> datas) {
        this.msgVos = datas;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMsgDetailBinding listBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_msg_detail, parent, false);
        mContext = parent.getContext();
        return new MyViewHolder(listBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The item layout reads these four variables; executePendingBindings at the end applies
        // them at once, so a recycled row does not briefly show the previous message's values.
        holder.binding.setData(msgVos.get(position));
        holder.binding.setUser(AppUtils.getUserInfoBean().getExt());
        holder.binding.setCurrentMsgUserVo(currentMsgUserVo);
        holder.binding.setCallback(callBack);

        //表情
        MoonUtils.identifyFaceExpression(mContext, holder.binding.msg, msgVos.get(position).getContent());
        MoonUtils.identifyFaceExpression(mContext, holder.binding.msgRight, msgVos.get(position).getContent());
        // Any exception thrown while styling the order badge is caught, so the timestamp pass and
        // the pending bindings still run for this row.
        try {
            initOrderState(holder.binding, msgVos.get(position));
        }catch (Exception e){}

        // A full pass over the whole list, repeated on every row bind, not just for this position.
        setShowTimeShowTimeStamp();
        holder.binding.executePendingBindings();
    }

    /**
     * Timestamps are in milliseconds and are compared with the last marked message, not the
     * previous one. For example, if the base is 0, a message at 200000 ms (200 s) stays unmarked,
     * one at 301000 ms (301 s) is marked and becomes the new base, and one at 500000 ms (199 s
     * after that) stays unmarked. Integer division means 300999 ms counts as 300 s and is not
     * marked. Flags are only ever set to 1, never cleared here. The list is non-empty whenever
     * this runs, because it is called only from a bind.
     */
    private void setShowTimeShowTimeStamp() {
        boolean isShowTime;
        long stamp = msgVos.get(0).getTimestamp();
        //第一个肯定有
        msgVos.get(0).setShowTime(1);

        // At i = 0 the difference is 0, so the first message is not marked a second time and the
        // base is unchanged.
        for (int i = 0; i < msgVos.size(); i++) {
            isShowTime = (msgVos.get(i).getTimestamp() - stamp) / 1000 > 5 * 60;
            if (isShowTime) {
                msgVos.get(i).setShowTime(1);
                stamp = msgVos.get(i).getTimestamp();
            }
        }

    }

    /**
     * Returns early when the message carries no order. Both badges get identical styling so either
     * side of the row shows the state. States 1, 16 and 15 share the teal scheme but differ in
     * label, and state 2 uses the same grey as unknown states.
     */
    private void initOrderState(ItemMsgDetailBinding binding,MsgVo msgVo) {
        if (msgVo==null||msgVo.getOrders()==null)return;
        int orderState = msgVo.getOrders().getOrderState();

        switch (orderState){
            case 1:
            case 16:
                binding.orderState.setStrokeColorResource(R.color.color_C4ECE6_stroke);
                binding.orderState.setTextColor(Color.parseColor("#2CC5AB"));
                binding.orderState.setBackgroundColor(mContext.getResources().getColor(R.color.color_C4ECE6_bg));
                binding.orderStateRight.setStrokeColorResource(R.color.color_C4ECE6_stroke);
                binding.orderStateRight.setTextColor(Color.parseColor("#2CC5AB"));
                binding.orderStateRight.setBackgroundColor(mContext.getResources().getColor(R.color.color_C4ECE6_bg));
                binding.orderState.setText("已完成");
                binding.orderStateRight.setText("已完成");
                break;
            case 2:
                binding.orderState.setStrokeColorResource(R.color.color_DEDEDE_stroke);
                binding.orderState.setTextColor(Color.parseColor("#797979"));
                binding.orderState.setBackgroundColor(mContext.getResources().getColor(R.color.color_DEDEDE_bg));
                binding.orderStateRight.setStrokeColorResource(R.color.color_DEDEDE_stroke);
                binding.orderStateRight.setTextColor(Color.parseColor("#797979"));
                binding.orderStateRight.setBackgroundColor(mContext.getResources().getColor(R.color.color_DEDEDE_bg));
                binding.orderState.setText("已取消");
                binding.orderStateRight.setText("已取消");
                break;
            case 3:
                binding.orderState.setStrokeColorResource(R.color.color_FFDCBD_stroke);
                binding.orderState.setTextColor(Color.parseColor("#FF7800"));
                binding.orderState.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFDCBD_bg));
                binding.orderStateRight.setStrokeColorResource(R.color.color_FFDCBD_stroke);
                binding.orderStateRight.setTextColor(Color.parseColor("#FF7800"));
                binding.orderStateRight.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFDCBD_bg));
                binding.orderState.setText("待发货");
                binding.orderStateRight.setText("待发货");
                break;
            case 0:
                binding.orderState.setStrokeColorResource(R.color.color_FFD2D8_stroke);
                binding.orderState.setTextColor(Color.parseColor("#EA425A"));
                binding.orderState.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFD2D8_bg));
                binding.orderStateRight.setStrokeColorResource(R.color.color_FFD2D8_stroke);
                binding.orderStateRight.setTextColor(Color.parseColor("#EA425A"));
                binding.orderStateRight.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFD2D8_bg));
                binding.orderState.setText("待付款");
                binding.orderStateRight.setText("待付款");
                break;
            case 4:
                binding.orderState.setStrokeColorResource(R.color.color_E8CAFF_stroke);
                binding.orderState.setTextColor(Color.parseColor("#AA66E0"));
                binding.orderState.setBackgroundColor(mContext.getResources().getColor(R.color.color_E8CAFF_bg));
                binding.orderStateRight.setStrokeColorResource(R.color.color_E8CAFF_stroke);
                binding.orderStateRight.setTextColor(Color.parseColor("#AA66E0"));
                binding.orderStateRight.setBackgroundColor(mContext.getResources().getColor(R.color.color_E8CAFF_bg));
                binding.orderState.setText("待收货");
                binding.orderStateRight.setText("待收货");
                break;
            case 8:
                binding.orderState.setStrokeColorResource(R.color.color_D0D9FF_stroke);
                binding.orderState.setTextColor(Color.parseColor("#5E76D9"));
                binding.orderState.setBackgroundColor(mContext.getResources().getColor(R.color.color_D0D9FF_bg));
                binding.orderStateRight.setStrokeColorResource(R.color.color_D0D9FF_stroke);
                binding.orderStateRight.setTextColor(Color.parseColor("#5E76D9"));
                binding.orderStateRight.setBackgroundColor(mContext.getResources().getColor(R.color.color_D0D9FF_bg));
                binding.orderState.setText("待拼单");
                binding.orderStateRight.setText("待拼单");
                break;
            case 15:
                binding.orderState.setStrokeColorResource(R.color.color_C4ECE6_stroke);
                binding.orderState.setTextColor(Color.parseColor("#2CC5AB"));
                binding.orderState.setBackgroundColor(mContext.getResources().getColor(R.color.color_C4ECE6_bg));
                binding.orderStateRight.setStrokeColorResource(R.color.color_C4ECE6_stroke);
                binding.orderStateRight.setTextColor(Color.parseColor("#2CC5AB"));
                binding.orderStateRight.setBackgroundColor(mContext.getResources().getColor(R.color.color_C4ECE6_bg));
                binding.orderState.setText("退款完成");
                binding.orderStateRight.setText("退款完成");
                break;
            default:
                binding.orderState.setStrokeColorResource(R.color.color_DEDEDE_stroke);
                binding.orderState.setTextColor(Color.parseColor("#797979"));
                binding.orderState.setBackgroundColor(mContext.getResources().getColor(R.color.color_DEDEDE_bg));
                binding.orderStateRight.setStrokeColorResource(R.color.color_DEDEDE_stroke);
                binding.orderStateRight.setTextColor(Color.parseColor("#797979"));
                binding.orderStateRight.setBackgroundColor(mContext.getResources().getColor(R.color.color_DEDEDE_bg));
                // An unknown state clears the text, so a recycled row does not keep the previous
                // message's label.
                binding.orderState.setText("");
                binding.orderStateRight.setText("");
                break;

        }

    }

    @Override
    public int getItemCount() {
        return msgVos != null ? msgVos.size() : 0;
    }

    /**
     * The id is just the position, so it follows the row's place in the list, not the message.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps the generated binding so onBindViewHolder can set the layout variables and reach the
     * views directly.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemMsgDetailBinding binding;

        public MyViewHolder(ItemMsgDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
