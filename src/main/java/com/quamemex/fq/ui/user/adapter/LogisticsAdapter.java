/*
 * Draws a tracking timeline with one row per LogisticsBean. Row 0 gets the selected dot and dark
 * text, and later rows get the unselected dot and light text. Rows without a tag hide the status
 * line and show only a round marker. Tagged rows show the tag and a dot image picked by the tag.
 * Each branch sets the views it shows, so a recycled row shows nothing left from its last bind.
 */
package com.quamemex.fq.ui.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.LogisticsBean;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean, BaseViewHolder> {
    public LogisticsAdapter() {
        super(R.layout.adapter_logistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean item) {
        ImageView dotIv = helper.getView(R.id.dot_iv);
        TextView logisticsStatus = helper.getView(R.id.tv_logistics_status);
        TextView logisticsAddress = helper.getView(R.id.accept_station_tv);
        TextView logisticsTime = helper.getView(R.id.accept_time_tv);
        TextView round = helper.getView(R.id.tv_round);
        int position = helper.getAdapterPosition();
        if (position == 0) {
            dotIv.setSelected(true);
            logisticsStatus.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            logisticsAddress.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            dotIv.setSelected(false);
            logisticsStatus.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            logisticsAddress.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }

        logisticsTime.setText(item.getTime());
        // The bean's status text goes into accept_station_tv, while its tag goes into
        // tv_logistics_status.
        logisticsAddress.setText(item.getStatus());

        // TextUtils.isEmpty treats null and "" alike, so both take the untagged layout.
        if (TextUtils.isEmpty(item.getTag())) {
            logisticsStatus.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the dot's space in the layout while the round
            // marker is shown.
            dotIv.setVisibility(View.INVISIBLE);
            round.setVisibility(View.VISIBLE);
        } else {
            dotIv.setVisibility(View.VISIBLE);
            logisticsStatus.setVisibility(View.VISIBLE);
            round.setVisibility(View.GONE);
            logisticsStatus.setText(item.getTag());
            // These four tags have their own dot image. Any other tag gets the layout's image, so a
            // recycled row does not keep the previous one.
            switch (item.getTag()) {
                case "已下单":
                    dotIv.setImageResource(R.drawable.sel_logistics_order_bg);
                    break;
                case "运输中":
                    dotIv.setImageResource(R.drawable.sel_logistics_transport_bg);
                    break;
                case "派送中":
                    dotIv.setImageResource(R.drawable.sel_logistics_send_bg);
                    break;
                case "已签收":
                    dotIv.setImageResource(R.drawable.sel_round_select_bg);
                    break;
                default:
                    dotIv.setImageResource(R.drawable.uc_icon);
                    break;
            }
        }
    }
}
