/*
 * Binds one order line per row: goods and SKU names, a cropped SKU image, the price formatted by
 * StringUtil.keepTwo, and the quantity as "x" followed by the count. Parts of the row are switched
 * on or off by the order type. Taps on the row and on the modify control go to a listener set
 * through setOnItenClickListener.
 */
package com.quamemex.fq.ui.user.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.MyOrderBean;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.NiceImageView;

public class OrderDetailAdapter extends BaseQuickAdapter<MyOrderBean, BaseViewHolder> {
    public OrderDetailAdapter() {
        super(R.layout.adapter_order_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOrderBean bean) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        TextView tvMoney = holder.getView(R.id.tv_money);
        TextView tvNumber = holder.getView(R.id.tv_number);
        NiceImageView nivPic = holder.getView(R.id.niv_pic);
        LinearLayout llRoot = holder.getView(R.id.ll_root);
        tvName.setText(bean.getGoodsName());
        tvDesc.setText(bean.getSkuName());
        GlideUtils.loadImageCrop(mContext, bean.getSkuImg(), nivPic);
        tvMoney.setText(StringUtil.keepTwo(bean.getSkuPrice()));
        tvNumber.setText("x" + bean.getSkuNum());

        // The quantity shows only for type 0 and the modify control only for type 4; each is set
        // in both branches, so a reused row does not keep the previous item's visibility.
        if(bean.getType()==0){
            tvNumber.setVisibility(View.VISIBLE);
        }else{
            tvNumber.setVisibility(View.GONE);
        }

        if(bean.getType()==4){
            holder.setVisible(R.id.graduatin_modify,true);
        }else{
            holder.setVisible(R.id.graduatin_modify,false);
        }
        // The modify click reports the order's state value rather than the bean, and does nothing
        // while no listener is set.
        holder.setOnClickListener(R.id.graduatin_modify, view -> {
            if(onItenClickListener!=null){
                onItenClickListener.onModifyClick(bean.getState());
            }
        });

        llRoot.setOnClickListener(view -> {
            if (onItenClickListener != null) {
                onItenClickListener.onItemClick(bean);
            }
        });
    }

    private OnItenClickListener onItenClickListener;

    public interface OnItenClickListener {
        void onItemClick(MyOrderBean bean);

        void onModifyClick(int iskpi);
    }

    public void setOnItenClickListener(OnItenClickListener onItenClickListener) {
        this.onItenClickListener = onItenClickListener;
    }
}
