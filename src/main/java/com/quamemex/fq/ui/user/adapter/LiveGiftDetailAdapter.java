/*
 * Fills one row per LiveGiftDetailBean with the sender, gift name, income and time. The names go
 * through StringUtil.showStringContent, and the income is formatted by StringUtil.keepTwo with a
 * currency suffix.
 */
package com.quamemex.fq.ui.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.LiveGiftDetailBean;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TimeUtil;

public class LiveGiftDetailAdapter extends BaseQuickAdapter<LiveGiftDetailBean, BaseViewHolder> {

    public LiveGiftDetailAdapter() {
        super(R.layout.adapter_live_gift_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGiftDetailBean item) {

        TextView fromName = helper.getView(R.id.tv_from_name);
        TextView presentName = helper.getView(R.id.tv_prsent_name);
        TextView time = helper.getView(R.id.tv_time);
        TextView price = helper.getView(R.id.tv_price);
        fromName.setText(StringUtil.showStringContent(item.getFromName()));
        presentName.setText(StringUtil.showStringContent(item.getPresentName()));
        price.setText(StringUtil.keepTwo(item.getTotalIncome()) + "元");
        // createTime is in seconds; multiplying by 1000L turns it into milliseconds as a long
        // before it is formatted.
        time.setText(TimeUtil.get().format(item.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
    }
}
