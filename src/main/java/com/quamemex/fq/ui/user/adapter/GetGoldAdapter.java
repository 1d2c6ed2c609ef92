/*
 * Binds each task entry to a row showing its icon, its name and a status label. The label is drawn
 * grey on a grey background when its text contains "完成" (done), and white on a red background
 * otherwise.
 */
package com.quamemex.fq.ui.user.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.MyListBean;

public class GetGoldAdapter extends BaseQuickAdapter<MyListBean, BaseViewHolder> {


    public GetGoldAdapter() {
        super(R.layout.adapter_get_gold);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyListBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvStatus = helper.getView(R.id.tv_status);

        ivIcon.setImageResource(item.icon);
        tvName.setText(item.name);

        // The check matches any text containing "完成", for example "已完成". item.number must not be
        // null.
        if (item.number.contains("完成")) {
            tvStatus.setText(item.number);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvStatus.setBackgroundResource(R.drawable.shape_get_gold_gay_bg);
        } else {
            tvStatus.setText(item.number);
            tvStatus.setTextColor(Color.WHITE);
            tvStatus.setBackgroundResource(R.drawable.shape_red_bg_16);
        }
    }
}
