/*
 * Lists account records and splits them by type into incoming amounts and withdrawals. Type FX or
 * GB shows the amount as income and hides the status; any other type shows it as an outgoing
 * amount with a withdrawal status label. Title, type name, creation time and a cropped image are
 * bound for every row.
 */
package com.quamemex.fq.ui.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.ShopAllBean;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.widget.NiceImageView;

public class ShopAllAdapter extends BaseQuickAdapter<ShopAllBean, BaseViewHolder> {
    public ShopAllAdapter() {
        super(R.layout.adapter_shop_all);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopAllBean bean) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvMoney = holder.getView(R.id.tv_money);
        NiceImageView nivPic = holder.getView(R.id.niv_pic);
        TextView tvStatus = holder.getView(R.id.tv_status);
        tvTitle.setText(bean.getName());
        tvDesc.setText(bean.getTypeName());
        tvTime.setText(bean.getCreatetime());

        // TextUtils.equals accepts a null type, which simply falls to the withdrawal branch.
        if (TextUtils.equals(bean.getType(), "FX") || TextUtils.equals(bean.getType(), "GB")) {
            tvStatus.setVisibility(View.GONE);
            tvMoney.setText("+ ¥ " + bean.getYouMoney());
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
        } else {
            tvStatus.setVisibility(View.VISIBLE);
            // Withdrawals show a "- ¥ " amount in color_34aa44, and in the switch below only
            // status 2 uses color_EA425A. getStatus() must not be null, since a switch on a null
            // String throws NullPointerException. Any value outside 0 to 3 sets neither text nor
            // colour, so the label keeps what it last showed.
            tvMoney.setText("- ¥ " + bean.getYouMoney());
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_34aa44));
            /**
             * 提现状态0提现中1审核中2已完成3审核退回
             */
            switch (bean.getStatus()) {
                case "0"://提现中
                    tvStatus.setText("提现中");
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_34aa44));
                    break;
                case "1"://审核中
                    tvStatus.setText("审核中");
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_34aa44));
                    break;
                case "2"://已完成
                    tvStatus.setText("已完成");
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
                    break;
                case "3"://审核退回
                    tvStatus.setText("审核退回");
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_34aa44));
                    break;
            }
        }
        // The image loads after both branches, for income and withdrawal rows alike.
        GlideUtils.loadImageCrop(mContext, bean.getImgurl(), nivPic);
    }
}
