/*
 * Draws each recharge option as a gold amount with its price, both formatted by
 * NumberUtils.toString, and styles the tile by the bean's isSelected flag, which the adapter reads
 * but never sets.
 */
package com.quamemex.fq.ui.user.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.RechargeMoneyBean;
import com.quamemex.fq.utils.NumberUtils;

public class RechargeMoneyAdapter extends BaseQuickAdapter<RechargeMoneyBean, BaseViewHolder> {
    public RechargeMoneyAdapter() {
        super(R.layout.recharge_money_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeMoneyBean bean) {
        TextView tvGoldCount = holder.getView(R.id.gold_count_txt);
        TextView tvGoldUnit = holder.getView(R.id.gold_count_unit);
        TextView tvMoneyCount = holder.getView(R.id.money_count_txt);
        TextView tvMoneyUnit = holder.getView(R.id.money_count_unit);
        ConstraintLayout layoutMoney = holder.getView(R.id.money_layout);
        tvGoldCount.setText(NumberUtils.toString(bean.getGoldCount()));
        tvMoneyCount.setText(NumberUtils.toString(bean.getMoneyCount()));
        // Selected tiles get the filled background with all four labels in #FFFFFF; unselected
        // tiles get the outlined background, with gold labels in #EA425A and money labels in
        // #999999. Every label's colour is set in both branches, so a recycled tile never keeps
        // the other state's colours.
        if (bean.isSelected()){
            layoutMoney.setBackgroundResource(R.drawable.shape_red_bg_6);
            tvGoldCount.setTextColor(Color.parseColor("#FFFFFF"));
            tvGoldUnit.setTextColor(Color.parseColor("#FFFFFF"));
            tvMoneyCount.setTextColor(Color.parseColor("#FFFFFF"));
            tvMoneyUnit.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            layoutMoney.setBackgroundResource(R.drawable.shape_line_red_6_bg);
            tvGoldCount.setTextColor(Color.parseColor("#EA425A"));
            tvGoldUnit.setTextColor(Color.parseColor("#EA425A"));
            tvMoneyCount.setTextColor(Color.parseColor("#999999"));
            tvMoneyUnit.setTextColor(Color.parseColor("#999999"));
        }
    }
}
