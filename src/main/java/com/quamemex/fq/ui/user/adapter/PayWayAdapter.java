/*
 * Lists payment methods with a single choice: isCheck holds the adapter position of the chosen
 * row, and convert marks the name view selected when its position is in that list. With
 * isOrderDetailIncome set, rows only show their title and icon, with no selection or click
 * handling.
 */
package com.quamemex.fq.ui.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.R;
import com.quamemex.fq.ui.user.beans.PayWayBean;
import com.quamemex.fq.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class PayWayAdapter extends BaseQuickAdapter<PayWayBean, BaseViewHolder> {
    public List<Integer> isCheck = new ArrayList<>();
    public boolean isOrderDetailIncome;
    public PayWayAdapter() {
        super(R.layout.item_pay_way);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayWayBean bean) {
        final int adapterPos = holder.getAdapterPosition();
        holder.setText(R.id.pay_way_name, bean.getTitle());

        if (isOrderDetailIncome) {
            TextView tvPayWayName = (TextView) holder.getView(R.id.pay_way_name);
            tvPayWayName.setCompoundDrawables(null, null, null, null);
        } else {
            if (isCheck.contains(adapterPos)) {
                holder.getView(R.id.pay_way_name).setSelected(true);
            } else {
                holder.getView(R.id.pay_way_name).setSelected(false);
            }
            // Tapping an unchosen row makes it the only entry, rebinds all rows so the old choice
            // clears, and reports an event named after the method's title; tapping the chosen row
            // does nothing.
            holder.itemView.setOnClickListener(v -> {
                if (!isCheck.contains(adapterPos)) {
                    isCheck.clear();
                    isCheck.add(adapterPos);
                    notifyDataSetChanged();
                    GsManager.getInstance().onEvent("支付页面-" + bean.getTitle(), null);
                }
            });
        }
        GlideUtils.loadImageView(mContext , bean.getIcon(), (ImageView) holder.getView(R.id.pay_way_icon));
    }
}
